/*
 * Skips any run of whitespace and then always hands the new position to the next step, so it never
 * pushes a token and returns whatever that step returns.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;

public class WhitespaceParser extends TokenParser {
	
    @Override
    public int parse(final String text, int pointer, final Deque<Component2> stack, 
    								final ParseStep next) {

        pointer = skipWhitespace(pointer, text);
        return next.parseNext(text, pointer, stack);
    }

    
}
