/*
 * Plain stand-in for the short-drama SDK (com.bytedance.sdk.djx, a vendor SDK that can't be had
 * here): init sets it up, start starts it and calls back on the main thread as the SDK does (a
 * start without init fails), isStartSuccess says whether it started; its drama home is a fragment
 * with a placeholder list, as no drama content can be served here.
 */
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

public final class DJXSdk {
    private static boolean initialized;
    private static boolean started;

    private DJXSdk() {
    }

    public static boolean isStartSuccess() {
        return started;
    }

    /** The drama home: one fragment per widget. */
    public static Factory factory() {
        return params -> {
            Fragment home = new DramaHome();
            return () -> home;
        };
    }

    /** Sets the SDK up; it is not started until start completes. */
    public static void init(android.content.Context context, String settingFile, DJXSdkConfig config) {
        initialized = true;
        started = false;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = initialized;
            listener.onStartComplete(started, started ? "start success" : "not initialized", started ? null : new DJXError());
        });
    }

    public interface Factory {
        IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params);
        default IDJXWidget createDraw(com.bytedance.sdk.djx.params.DJXWidgetDrawParams params) {
            return Fragment::new;
        }
    }

    /** The drama home page: a placeholder list of dramas. */
    public static final class DramaHome extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            for (int n = 1; n <= 3; n++) {
                TextView item = new TextView(inflater.getContext());
                item.setText("短剧 " + n);
                item.setPadding(32, 32, 32, 32);
                list.addView(item);
            }
            return list;
        }
    }
}
