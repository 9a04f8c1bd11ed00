/*
 * Recognizes a function name followed directly by '('. It scans letters and digits, and on
 * reaching '(' pushes a FunctionCallNode named by the scanned text. It returns the position after
 * the parenthesis, so len(x) read from 0 gives the name len and returns 4.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.FunctionCallNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression2.CharClass;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;

public class FunctionNameParser extends TokenParser {
	
	
	@Override
	public int parse(final String text, int pointer, final Deque<Component2> stack,  final ParseStep next) {
		
		 final int initialPos = pointer;
	     while (true) {
	            final char theChar = charAt(pointer, text);
	            if (CharClass.isLetter(theChar) || CharClass.isDigit(theChar)) {
	                pointer++;
	            } else if ('(' == theChar) {
	                String functionName = text.substring(initialPos, pointer);
	                stack.push(new FunctionCallNode(functionName));
	                pointer++;
	                break;
	            } else {
	            	// Any other character rewinds to initialPos, so for abc+1 the next step starts
	            	// again at 'a' rather than at '+'.
	            	return next.parseNext(text, initialPos, stack);
	            }
	        }

		return pointer;
	}

}
