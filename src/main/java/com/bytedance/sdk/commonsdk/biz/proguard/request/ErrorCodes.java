/*
 * Integer constants, each equal to the number in its name, grouped as 10–12, 20–21, 300–312 and
 * 399.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.request;

public class ErrorCodes {
    public final static int CODE_20 = 20;
    public final static int CODE_21 = 21;
    public final static int CODE_10 = 10;

    public final static int CODE_11 = 11;
    public final static int CODE_12 = 12;

    /**
     * The 300–312 block is contiguous, and 399 stands apart after it.
     */
    public final static int CODE_300 = 300;
    public final static int CODE_301 = 301;
    public final static int CODE_302 = 302;
    public final static int CODE_303 = 303;


    public final static int CODE_304 = 304;
    public final static int CODE_305 = 305;
    public final static int CODE_306 = 306;
    public final static int CODE_307 = 307;
    public final static int CODE_308 = 308;
    public final static int CODE_309 = 309;
    public final static int CODE_310 = 310;
    public final static int CODE_311 = 311;
    public final static int CODE_312 = 312;
    public final static int CODE_399 = 399;
}
