/*
 * Kinds of value an expression node can hold; each constant also serves as node data through
 * NodeData.
 */
package com.bytedance.adsdk.d.d.p;

import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

/** Value kinds of the template expression engine's nodes (vendor class absent from the tree). */
public enum iw implements NodeData {
    OPERATOR_RESULT, CONSTANT, NUMBER, STRING, VARIABLE
}
