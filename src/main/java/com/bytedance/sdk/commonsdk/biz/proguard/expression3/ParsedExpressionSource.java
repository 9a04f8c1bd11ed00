/*
 * The token chain is created once per source and reused for every expression. findEvaluator parses
 * eagerly, so the evaluator it returns only computes values and can be called with many contexts.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression3;

import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;
import com.bytedance.sdk.commonsdk.biz.proguard.expression2.ExpressionParser;
import com.bytedance.sdk.commonsdk.biz.proguard.parse.ParseStep;
import com.bytedance.sdk.commonsdk.biz.proguard.parser.TokenChain;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Tokenizes an expression with the parser chain and folds the tokens into one node; a syntax
 * error is thrown from findEvaluator. The node reads the template's data as "default_key", and its
 * value is handed back as text (null stays null).
 */
public class ParsedExpressionSource implements ExpressionSource {
    private final ParseStep chain = TokenChain.create();

    @Override
    public ExpressionEvaluator findEvaluator(String expression) {
        Deque<Component2> stack = new LinkedList<>();
        // parseNext returns the position after what it consumed; the loop never moves the pointer
        // itself, so each step must advance it.
        for (int pointer = 0; pointer < expression.length(); ) {
            pointer = chain.parseNext(expression, pointer, stack);
        }
        // The stack holds the newest token first.
        List<Component2> tokens = new ArrayList<>(stack);
        Collections.reverse(tokens);
        // The root is built once here; each evaluate call reuses it with a fresh one-entry map.
        final Component2 root = ExpressionParser.parse(tokens, expression, expression.length());
        return new ExpressionEvaluator() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T evaluate(JSONObject context) {
                Map<String, JSONObject> map = new HashMap<>();
                map.put("default_key", context);
                Object value = root.buildFromJson(map);
                // Any value becomes its String.valueOf text, so 3 comes back as "3"; because of
                // the unchecked cast, T must be String or a supertype of it.
                return (T) (value == null ? null : String.valueOf(value));
            }
        };
    }
}
