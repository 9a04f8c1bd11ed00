/*
 * Operators with their source symbol and precedence. fromSymbol turns a token back into its
 * operator, and isOperator tells operator data apart from the other NodeData kinds.
 */
package com.bytedance.adsdk.expression.node.type;

import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

/**
 * Operators of the template expression engine (vendor class absent from the tree), written from
 * its callers: the symbol, the folding precedence (5 binds tightest, 0 is left to the ternary).
 */
public enum OperatorType implements NodeData {
    /**
     * Higher precedence folds first: in 1 + 2 * 3, MULTI's 5 outranks PLUS's 4, so 2 * 3 folds
     * before the addition and the result is 7.
     */
    PLUS("+", 4), MINUS("-", 4), MULTI("*", 5), DIVISION("/", 5), MOD("%", 5),
    EQ("==", 3), NOT_EQ("!=", 3), GT(">", 3), LT("<", 3), GT_EQ(">=", 3), LT_EQ("<=", 3),
    DOUBLE_AMP("&&", 2), DOUBLE_BAR("||", 1), QUESTION("?", 0), COLON(":", 0);

    private final String symbol;
    private final int precedence;

    OperatorType(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
    }

    public String symbol() {
        return symbol;
    }

    public int precedence() {
        return precedence;
    }

    /**
     * Matches the exact symbol only; an unknown token such as "=" gives null, and so does a null
     * token, since equals(null) is false.
     */
    public static OperatorType fromSymbol(String symbol) {
        for (OperatorType type : values()) {
            if (type.symbol.equals(symbol)) {
                return type;
            }
        }
        return null;
    }

    public static boolean isOperator(Object data) {
        // True only for OperatorType constants; null and other NodeData give false.
        return data instanceof OperatorType;
    }
}
