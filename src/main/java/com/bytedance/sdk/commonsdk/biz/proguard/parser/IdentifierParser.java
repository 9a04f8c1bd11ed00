/*
 * Reads a name that starts with a letter. It pushes the name as a KeywordNode when
 * KeywordType.fromName recognizes it, and otherwise as a VariableNode. Input not starting with a
 * letter goes to the next step.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.adsdk.expression.node.type.KeywordType;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.KeywordNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.VariableNode;
import com.bytedance.sdk.commonsdk.biz.proguard.expression2.CharClass;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;

public class IdentifierParser extends TokenParser {

	@Override
	public int parse(final String text, int pointer, final Deque<Component2> stack, 
												final ParseStep next) {
		if (CharClass.isLetter(charAt(pointer, text))) {
			 pointer = readIdentifier(text, pointer, stack);
		}else {
			 return next.parseNext(text, pointer, stack);
		}
		 return pointer;
	}
	
	public final int readIdentifier(final String text, int pointer, final Deque<Component2> stack){
        final int initialPos = pointer;
        while (true) {
            final char theChar = charAt(pointer, text);
            // Besides letters and digits the run accepts '.', '[', ']', '_' and '-', so
            // user.items[0] is one token, and so is a-1 when it starts here.
            if (CharClass.isLetter(theChar) || CharClass.isDigit(theChar)
                    || '.' == theChar
                    || '[' == theChar
                    || ']' == theChar
                    ||'_' == theChar
                    ||'-' == theChar) {
                pointer++;
            } else {
                break;
            }
        }
        final String identifier = text.substring(initialPos, pointer);

        // The keyword lookup uses the whole run, including any dots or brackets.
        if (null != KeywordType.fromName(identifier)) {
            stack.push(new KeywordNode(identifier));
        } else {
            stack.push(new VariableNode(identifier));
        }
        return pointer;
    }

}
