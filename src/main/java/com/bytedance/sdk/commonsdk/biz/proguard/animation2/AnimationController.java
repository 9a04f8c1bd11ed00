/*
 * Declares an animation's playback lifecycle, including starting from a given AnimationState and
 * final disposal.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

public interface AnimationController {
    void reset();

    void start();

    void startWith(AnimationState state);

    void setPaused(boolean paused);

    void stop();

    void pause();

    void dispose();
}
