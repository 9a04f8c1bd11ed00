/* Plain stand-in for the vendor analytics SDK's AppLog instance (an Android SDK that can't be had here): keeps its app id. */
package com.bytedance.applog;

import android.content.Context;

public interface IAppLogInstance {
    String getAppId();

    void init(Context context, InitConfig config);
}
