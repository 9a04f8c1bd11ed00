/*
 * Lifecycle contract for a countdown, implemented by CountDownTimer2: start, stop, pause, reset,
 * and resume from a pause.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.countdown;

public interface CountDownController {

    /**
     * 开始倒计时
     */
    void start();

    /**
     * 停止倒计时
     */
    void stop();

    /**
     * 暂停倒计时
     */
    void pause();

    /**
     * 重置倒计时
     */
    void reset();

    /**
     * 恢复倒计时[在pause状态下有效]
     */
    void resume();

}
