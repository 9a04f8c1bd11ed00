/*
 * Reads a numeric literal, optionally signed, and pushes its source text as a NumberNode.
 * isNegativeNumberStart decides whether the pointer starts a number at all. It tells a sign apart
 * from a minus operator by the token on top of the stack. parse then consumes digits with at most
 * one decimal point.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.adsdk.expression.node.type.OperatorType;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.NumberNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression2.CharClass;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;

public class NumberParser extends TokenParser {
 
	
	 @Override
	 public int parse(final String text, int pointer, final Deque<Component2> stack, 
			 final ParseStep next) {
		
        // Despite its name, the check also returns true for a plain leading digit.
        if (isNegativeNumberStart(text, pointer, stack)) {
        	
        	int initialPos = pointer;
            if ('-' == charAt(pointer, text)) {
                pointer++;
            }

            char theChar;
            boolean isDot = false;
            while (CharClass.isDigit(theChar = charAt(pointer, text))
                    || (false == isDot && '.' == theChar)) {

                pointer++;
                if ('.' == theChar) {
                    isDot = true;
                }
            }

            // The loop stops on a second point, so 1.5.2 throws here with 1.5 in the message; a
            // single trailing point, as in 5., stays in the operand.
            if ('.' == theChar) {
                throw new IllegalArgumentException(
                        "Illegal negative number format, problem interval:"
                                + text.substring(initialPos, pointer));
            }

            final String operand = text.substring(initialPos, pointer);
            stack.push(new NumberNode(operand));
        }else {
        	return next.parseNext(text, pointer, stack);
        }
       

        return pointer;
    }

    // a '-' starts a negative number only at the beginning or right after an operator
    public final boolean isNegativeNumberStart(final String text, final int pointer,
                                          final Deque<Component2> stack) {
        if ('-' == charAt(pointer, text)) {
            // With an empty stack or an operator on top, a '-' cannot be subtraction, so in 2*-3
            // it starts -3; after an operand, as in a-3, it is left for the next step.
            if (null == stack.peek() || OperatorType.isOperator(stack.peek().getData())) {
                if (CharClass.isDigit(charAt(pointer + 1, text))) {
                    return true;
                }
                throw new IllegalArgumentException(
                        "Unrecognized - symbol, not a negative number or operator, problem range:" + text.substring(0, pointer));
            }
            return false;
        } else {
            return CharClass.isDigit(charAt(pointer, text));
        }
    }

}
