/*
 * Recognizes a single comma at the pointer, pushes a COMMA punctuation marker onto the shared
 * stack and advances one character. Any other character goes to the next step unchanged.
 * FunctionCallParser later splits a call's argument tokens at these markers.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.adsdk.expression.node.type.PunctuationType;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.ReferenceNode;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;

public class CommaParser extends TokenParser {


	@Override
	public int parse(final String text, int pointer, final Deque<Component2> stack, 
						final ParseStep next) {
		if (',' == charAt(pointer, text)) {
			stack.push(new ReferenceNode(PunctuationType.COMMA));
			pointer++;
		} else {
			return next.parseNext(text, pointer, stack);
		}

		return pointer;
	}

}
