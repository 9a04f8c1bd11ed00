/*
 * Contract for a canvas-based renderer: sizing through setBounds, setPadding and measure, drawing
 * through draw, and playback through start, pause, stop and release.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.component2;

import android.graphics.Canvas;

import com.bytedance.sdk.commonsdk.biz.proguard.animation2.RippleProvider;

public interface Renderer {
    void draw(Canvas canvas);

    /**
     * Deprecated; draw(Canvas) is the drawing entry point that is not deprecated.
     */
    @Deprecated
    void drawWith(Canvas canvas, RippleProvider rippleProvider);

    int[] measure(int width, int height);

    void pause();

    void release();

    void setBounds(int left, int top, int right, int bottom);

    void setPadding(int left, int top, int right, int bottom);

    void setVisible(boolean visible);

    void start();

    void stop();
}
