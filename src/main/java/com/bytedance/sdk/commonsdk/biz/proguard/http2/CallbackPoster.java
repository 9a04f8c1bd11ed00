/*
 * Moves a request result from a worker thread to the main thread. postSuccess and postError wrap
 * the value in a Message tagged 0 or 1. The Handler, built on the context's main looper, unwraps
 * it and calls the callback on that thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class CallbackPoster<T> {
    public Handler handler;

    public void postError(Exception exception) {
        Message message = Message.obtain();
        message.obj = exception;
        message.what = 1;
        handler.sendMessage(message);
    }


    public void postSuccess(T t) {
        Message message = Message.obtain();
        message.obj = t;
        message.what = 0;
        handler.sendMessage(message);
    }

    public CallbackPoster(Context context, ResultCallback callback) {
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A null callback drops the message, and any what value other than 0 or 1 is
                // ignored.
                if (msg.what == 0) {
                    if (callback != null) {
                        callback.onSuccess((T) msg.obj);
                    }
                } else if (msg.what == 1) {
                    if (callback != null) {
                        callback.onError((Exception) msg.obj);
                    }
                }
            }
        };
    }
}
