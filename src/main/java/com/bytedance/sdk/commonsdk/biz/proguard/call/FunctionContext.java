/*
 * Mutable holder for one call's function name and its already evaluated argument values; it offers
 * setters only.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.call;

/** The name and evaluated arguments of one template function call. */
public class FunctionContext {
    private String name;
    private Object[] arguments;

    public void setName(String name) {
        this.name = name;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }
}
