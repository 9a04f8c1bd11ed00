/*
 * Hook through which a token parser hands unmatched input on to the next parsing step.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.parse;

import com.bytedance.sdk.commonsdk.biz.proguard.component.Component2;

import java.util.Deque;

public interface ParseStep {
   int parseNext(String text, int chatAt, Deque<Component2> stack);
}
