/*
 * Turns operator characters into OperatorNode tokens, trying a two-character symbol before a
 * one-character one so that a known pair is not split in two. A character that CharClass treats as
 * an operator but OperatorType does not know throws, naming the text before it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.OperatorNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression2.CharClass;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;

public class OperatorParser extends TokenParser {
	
	
	@Override
	public int parse(final String text, final int pointer, final Deque<Component2> stack, 
						final ParseStep next) {
		if (CharClass.isOperator(charAt(pointer, text))) {
			// try a two-character operator first, then fall back to a single character
			final String operator1 = new String(
					new char[] { charAt(pointer, text), charAt(pointer + 1, text) });
			// Both branches return the position after the symbol they consumed: pointer + 2 here
			// and pointer + 1 below, since pointer itself is final.
			if (null != OperatorType.fromSymbol(operator1)) {
				stack.push(new OperatorNode(OperatorType.fromSymbol(operator1)));
				
				return pointer + 2;
			} else {
				final String operator1Char = String
						.valueOf(charAt(pointer, text));
				if (null != OperatorType.fromSymbol(operator1Char)) {
					stack.push(new OperatorNode(OperatorType.fromSymbol(operator1Char)));
					return pointer + 1;
				} else {
					throw new IllegalArgumentException("Unrecognized:"
							+ operator1Char + "examine:"
							+ text.substring(0, pointer));
				}
			}
		} else {
			return next.parseNext(text, pointer, stack);
		}

	}

}
