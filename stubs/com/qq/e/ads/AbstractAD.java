package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): an interstitial or splash ad that fills on its load and is valid until shown. */
public abstract class AbstractAD implements LiteAbstractAD {
    protected final ADListener listener;
    private boolean loaded;
    protected boolean shown;

    protected AbstractAD(ADListener listener) {
        this.listener = listener;
    }

    protected void fill() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onADReceive();
        });
    }

    @Override
    public boolean isValid() {
        return loaded && !shown;
    }
}
