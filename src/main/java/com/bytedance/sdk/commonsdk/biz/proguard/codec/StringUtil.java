/*
 * Holds string helpers: a precompiled pattern matching runs of tab, carriage-return and newline
 * (not spaces), a polynomial hash, and a null-or-empty test.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.codec;

import java.util.regex.Pattern;

public class StringUtil {
    public static final Pattern whitespacePattern;
    
    static {
        whitespacePattern = Pattern.compile("([\t\r\n])+");
    }
    
    public static int computeHash(String str) {
        int hash = 0;
        int len = str.length();
        if (len > 0) {
            char[] chars = str.toCharArray();
            
            for(int i = 0; i < chars.length; ++i) {
                char ch = chars[i];
                // Uses the same 31-based formula as String.hashCode, with int overflow wrapping.
                // For example, "ab" gives 97*31+98 = 3105.
                hash = hash * 31 + ch;
            }
        }
        
        return hash;
    }
    
    // 判断字符串是否为空
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() <= 0;
    }
    
    
}
