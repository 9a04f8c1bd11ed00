/*
 * Comma and left-parenthesis tokens, each with the symbol it is written as in source.
 */
package com.bytedance.adsdk.expression.node.type;

import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

/** Punctuation tokens of the template expression engine (vendor class absent from the tree). */
public enum PunctuationType implements NodeData {
    COMMA(","), LEFT_PAREN("(");

    private final String symbol;

    PunctuationType(String symbol) {
        this.symbol = symbol;
    }

    public String symbol() {
        return symbol;
    }

    public static boolean isPunctuation(Object data) {
        // instanceof makes null and every other NodeData kind give false.
        return data instanceof PunctuationType;
    }
}
