/*
 * The three literal keywords, found by name.
 */
package com.bytedance.adsdk.expression.node.type;

/** Keywords of the template expression engine (vendor class absent from the tree). */
public enum KeywordType {
    TRUE, FALSE, NULL;

    public static KeywordType fromName(String name) {
        for (KeywordType type : values()) {
            // Case is ignored, so "True" and "NULL" both match; any other name, null included,
            // falls through to a null result.
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
