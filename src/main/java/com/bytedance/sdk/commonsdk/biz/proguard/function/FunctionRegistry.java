/*
 * Static registry of template functions, filled once when the class loads; lookup returns the
 * function for a name or throws IllegalArgumentException. Only max is registered.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.function;

import com.bytedance.sdk.commonsdk.biz.proguard.compare.NumberGreaterThan;

import java.util.HashMap;
import java.util.Map;

/** Template functions by name; an unknown name throws. */
public final class FunctionRegistry {
    public interface Function {
        Object invoke(Object target, Object[] arguments);
    }

    private static final Map<String, Function> FUNCTIONS = new HashMap<>();

    static {
        // max(a, b, ...): the greatest argument, kept in its own type.
        FUNCTIONS.put("max", (target, arguments) -> {
            Object max = null;
            for (Object argument : arguments) {
                // The first argument seeds max, and each later one replaces it when greaterThan
                // says it is larger; for example, (2, 7, 5) gives 7. An empty argument array
                // returns null.
                if (max == null || (Boolean) NumberGreaterThan.greaterThan(argument, (Number) max)) {
                    max = argument;
                }
            }
            return max;
        });
    }

    public static Function lookup(String name) {
        Function function = FUNCTIONS.get(name);
        if (function == null) {
            throw new IllegalArgumentException("Unknown function: " + name);
        }
        return function;
    }
}
