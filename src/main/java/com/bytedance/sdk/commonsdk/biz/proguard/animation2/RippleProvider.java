/*
 * Supplies one float ripple value to callers through getRipple.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

public interface RippleProvider {

    /**
     * 返回波纹值
     */
    float getRipple();

}
