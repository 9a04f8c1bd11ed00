/*
 * Closes a parenthesized group when the pointer sits on ')'. It pops tokens back off the stack
 * until it reaches a function-call node or a LEFT_PAREN marker. It then builds either the call's
 * argument list or one grouped expression through ExpressionParser.parse, and pushes the result
 * back.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.adsdk.expression.node.type.NodeType;
import com.bytedance.adsdk.expression.node.type.PunctuationType;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.FunctionCallNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression2.ExpressionParser;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class FunctionCallParser extends TokenParser {

    @Override
    public int parse(final String text, int pointer, final Deque<Component2> stack,
                     final ParseStep next) {
        if (')' == charAt(pointer, text)) {
            final LinkedList<Component2> functionArgumentTokens = new LinkedList<>();
            Component2 component2 = null;
            for (;;) {
                // pollFirst takes the most recently pushed token, so addFirst rebuilds source
                // order; for f(a,b) the pops are b, COMMA, a, leaving [a, COMMA, b].
                component2 = stack.pollFirst();

                if (null != component2 && NodeType.METHOD != component2.getData()) {
                    if (PunctuationType.LEFT_PAREN == component2.getData()) {
                        // The LEFT_PAREN marker is consumed here and never pushed back.
                        break;
                    }

                    functionArgumentTokens.addFirst(component2);
                } else {
                    break;
                }
            }

            // An empty stack means no matching '(' or function name was pushed, so the text read
            // so far is reported as the error.
            if (null == component2) {
                throw new IllegalArgumentException(text.substring(0, pointer));
            }

            if (NodeType.METHOD == component2.getData()) {
                final List<Component2> argumentsComponentList = new LinkedList<>();
                final FunctionCallNode functionCallNode = (FunctionCallNode) component2;
                LinkedList<Component2> oneArgumentTokens = new LinkedList<>();
                // Each COMMA closes one argument, so [a, COMMA, b] yields two separately parsed
                // expressions, a and b.
                for (final Component2 functionArgument : functionArgumentTokens) {
                    if (PunctuationType.COMMA == functionArgument.getData()) {
                        argumentsComponentList.add(ExpressionParser.parse(oneArgumentTokens, text,
                                pointer));
                        oneArgumentTokens.clear();
                    } else {
                        oneArgumentTokens.addLast(functionArgument);
                    }
                }
                // The last argument has no trailing comma and is flushed here; f() gets zero
                // arguments and f(a,) gets one.
                if (!oneArgumentTokens.isEmpty()) {
                    argumentsComponentList.add(ExpressionParser.parse(oneArgumentTokens, text, pointer));
                }
                functionCallNode.setArguments(
                        argumentsComponentList.toArray(new Component2[argumentsComponentList.size()]));
                stack.push(functionCallNode);
                pointer++;
            } else {
                // A plain group such as (1+2) becomes one parsed expression, and its '(' marker
                // was already dropped by the loop.
                stack.push(ExpressionParser.parse(functionArgumentTokens, text, pointer));
                pointer++;
            }
        } else {
            return next.parseNext(text, pointer, stack);
        }

        return pointer;
    }

}
