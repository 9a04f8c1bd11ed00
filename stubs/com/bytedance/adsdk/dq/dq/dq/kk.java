package com.bytedance.adsdk.dq.dq.dq;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's animated-image frame decoder (vendor library absent, obfuscated names
 * as its callers use them): it decodes no frames; start/stop only tell the listeners.
 */
public abstract class kk<R, W> {
    /** Frame listener: OooO00o a decoded frame, dq started, d ended. */
    public interface OooOOOO {
        void OooO00o(ByteBuffer frame);

        void d();

        void dq();
    }

    private final Set<OooOOOO> listeners = new HashSet<>();
    private final Rect bounds = new Rect(0, 0, 1, 1);
    private boolean running;

    /** Frame bounds. */
    public Rect getBounds() {
        return bounds;
    }

    /** Sample size. */
    public int getSampleSize() {
        return 1;
    }

    public void addRenderListener(OooOOOO listener) {
        listeners.add(listener);
    }

    public void removeRenderListener(OooOOOO listener) {
        listeners.remove(listener);
    }

    /** Start. */
    public void start() {
        running = true;
        for (OooOOOO listener : new HashSet<>(listeners)) listener.dq();
    }

    /** Stop. */
    public void stop() {
        running = false;
        for (OooOOOO listener : new HashSet<>(listeners)) listener.d();
    }

    /** Pause. */
    public void pause() {
        running = false;
    }

    /** Running. */
    public boolean isRunning() {
        return running;
    }

    /** Reset. */
    public void reset() {
    }

    /** Desired size; true when the sample size changed. */
    public boolean setDesiredSize(int width, int height) {
        return false;
    }
}
