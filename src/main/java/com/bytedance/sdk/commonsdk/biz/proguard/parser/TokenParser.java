/*
 * Base of the chain of token parsers. Each parse call either matches at pointer, pushes a token
 * onto the shared stack and returns the position after it, or passes the same text, position and
 * stack to next and returns that result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.expression2.CharClass;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;

public abstract class TokenParser {

	
	 public abstract int parse(final String text, final int pointer,
                               final Deque<Component2> stack, final ParseStep next);

	 /**
	  * Returns the first position that CharClass does not class as whitespace, using the
	  * bounds-checked charAt.
	  */
	 public int skipWhitespace(int pointer, final String text) {
	        for (;CharClass.isWhitespace(charAt(pointer, text)); pointer++)
	            ;
	        return pointer;
	 }
	 
	 // past the end of the input an end-of-text marker (0x1A) is returned
	 public char charAt(int pointer, String text) {
	        if (pointer >= text.length()) {
	            return (char) 26;
	        }
	        return text.charAt(pointer);
	 }
	 
	 /**
	  * Scans only letters and digits and pushes nothing, unlike readIdentifier in
	  * IdentifierParser.
	  */
	 public int getIdentifier(int pointer, final String text) {
	        for (; CharClass.isLetter(charAt(pointer, text)) || CharClass.isDigit(charAt(pointer, text)); pointer++) ;
	        return pointer;
	 }
	
	
}
