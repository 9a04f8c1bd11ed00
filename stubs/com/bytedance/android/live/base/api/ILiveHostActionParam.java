package com.bytedance.android.live.base.api;

import java.util.Map;

/* Plain stand-in for the live SDK's host action callback (a vendor SDK that can't be had here). */
public interface ILiveHostActionParam {
    void logEvent(boolean isSuccess, String category, String event, Map<String, String> params);
}
