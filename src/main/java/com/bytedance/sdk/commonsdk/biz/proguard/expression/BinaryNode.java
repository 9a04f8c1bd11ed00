/*
 * Base for two-operand nodes: each subclass fixes its operator in the constructor and supplies
 * buildFromJson. The children are attached through setLeft and setRight, which must both be called
 * before getName, toString or evaluation. Each of those dereferences both children without a null
 * check.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import com.bytedance.adsdk.d.d.p.iw;
import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

public abstract class BinaryNode implements Component2 {
    public OperatorType operator;
    public Component2 left;
    public Component2 right;

    public BinaryNode(OperatorType operator) {
        this.operator = operator;
    }

    public void setRight(Component2 right) {
        this.right = right;
    }

    public void setLeft(Component2 left) {
        this.left = left;
    }

    @Override
    public String getName() {
        return left.getName() + operator.symbol() + right.getName();
    }

    @Override
    public NodeData getData() {
        return iw.OPERATOR_RESULT;
    }

    @Override
    public String toString() {
        return getName();
    }
}
