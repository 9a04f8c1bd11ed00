/*
 * Unchecked parse error whose message is the reason, a colon and a space, then the text that
 * failed.
 */
package com.bytedance.adsdk.expression.error;

/** Parse error of the template expression engine (vendor class absent from the tree). */
public class ExpressionException extends RuntimeException {
    public ExpressionException(String message, String text) {
        super(message + ": " + text);
    }
}
