/*
 * Links one TokenChain per TokenParser into a singly linked ParseStep list that ends in an
 * end-of-text check. Building the list from the back makes the chain order match the array order.
 * parseNext passes the text, position and shared Component2 stack to its parser along with the
 * rest of the chain, and returns whatever int that parser returns.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.adsdk.expression.error.ExpressionException;
import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;

import java.util.Deque;

/**
 * One link of the tokenizer chain: its parser reads at the position or hands the same position to
 * the next link. Past the last parser only the end of the text is accepted.
 */
public class TokenChain implements ParseStep {
    private final TokenParser parser;
    private final ParseStep next;

    public TokenChain(TokenParser parser, ParseStep next) {
        this.parser = parser;
        this.next = next;
    }

    /**
     * '(' is tried before a function name, which would otherwise read "(" as a call with no name;
     * a number before an operator, so a leading '-' can start a negative number.
     */
    public static ParseStep create() {
        ParseStep step = (text, pointer, stack) -> {
            if (pointer < text.length()) {
                // For example, "1 + #x" left unread at pointer 4 is reported with the remainder
                // "#x".
                throw new ExpressionException("Unrecognized character", text.substring(pointer));
            }
            return pointer;
        };
        TokenParser[] parsers = {new WhitespaceParser(), new NumberParser(), new StringLiteralParser(),
                new LeftParenParser(), new FunctionNameParser(), new IdentifierParser(),
                new OperatorParser(), new CommaParser(), new FunctionCallParser()};
        // Each new link wraps the one built before it. With parsers {A, B, C}, the result is A → B
        // → C → end check, so WhitespaceParser is tried first and FunctionCallParser last.
        for (int i = parsers.length - 1; i >= 0; i--) {
            step = new TokenChain(parsers[i], step);
        }
        return step;
    }

    @Override
    public int parseNext(String text, int chatAt, Deque<Component2> stack) {
        return parser.parse(text, chatAt, stack, next);
    }
}
