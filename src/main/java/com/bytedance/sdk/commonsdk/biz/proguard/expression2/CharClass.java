/*
 * Static character tests for the expression tokenizer. isDigit accepts only ASCII 0 to 9, while
 * isLetter and isWhitespace accept the wider Unicode sets.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression2;

/** Character classes of the template expression tokenizer. */
public final class CharClass {

    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c);
    }

    public static boolean isOperator(char c) {
        return "+-*/%=!<>&|?:".indexOf(c) >= 0;
    }
}
