/*
 * Recognizes '(' and pushes a LEFT_PAREN marker, advancing one character; FunctionCallParser stops
 * unwinding the stack at this marker when the matching ')' arrives. Other characters pass to the
 * next step.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.adsdk.expression.node.type.PunctuationType;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.ReferenceNode;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;

public class LeftParenParser extends TokenParser {

	
	
	
	
	@Override
	public int parse(final String text, int pointer, final Deque<Component2> stack, final ParseStep next) {
		
		if ('(' == charAt(pointer, text)) {
            stack.push(new ReferenceNode(PunctuationType.LEFT_PAREN));
            pointer++;
        } else {
        	return next.parseNext(text, pointer, stack);
        }
		return pointer;
	}

	
	
}
