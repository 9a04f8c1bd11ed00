/*
 * Reads a single-quoted literal and pushes the text between the quotes as a StringNode, returning
 * the position after the closing quote. There is no escaping: the first quote after the opening
 * one ends the literal.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.adsdk.expression.error.ExpressionException;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.StringNode;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;

public class StringLiteralParser extends TokenParser {
	
	
    @Override
    public int parse(final String text, int pointer, final Deque<Component2> stack, 
    					final ParseStep next) {
        if ('\'' == charAt(pointer, text)) {
            pointer++;
            final int length = text.length();
            final int literalStart = pointer;
            while (pointer < length) {
                if ('\'' != charAt(pointer, text)) {
                    pointer++;
                } else {
                    break;
                }
            }
            // Reaching the end without a closing quote leaves charAt returning its end-of-text
            // marker, so an unterminated literal throws with the text from the opening quote
            // onward.
            if ('\'' != charAt(pointer, text)) {
                throw new ExpressionException(
                        "String expression not surrounded by '",
                        text.substring(literalStart - 1));
            }

            // For 'ab'c read from 0, the literal is ab and 4 is returned.
            final String stringLiteral = text.substring(literalStart, pointer);
            stack.push(new StringNode(stringLiteral));

            pointer++;
        } else {
        	return next.parseNext(text, pointer, stack);
        }
        return pointer;
    }

   
}
