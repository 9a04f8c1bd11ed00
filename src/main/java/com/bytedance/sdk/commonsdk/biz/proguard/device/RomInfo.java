/*
 * Tries DeviceUtils.getEmuiVersion first, then the ro.miui.ui.version.name property, but only when
 * DeviceUtils.isMiui is true; an empty result at each step falls through to Build.DISPLAY.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.os.Build;
import android.text.TextUtils;

/** The ROM's version: EMUI's or MIUI's own version name when the ROM has one, else Build.DISPLAY. */
public class RomInfo {
    public static String getRomVersion() {
        String version = DeviceUtils.getEmuiVersion();
        if (TextUtils.isEmpty(version) && DeviceUtils.isMiui()) {
            version = DeviceUtils.getSystemProperty("ro.miui.ui.version.name");
        }
        return TextUtils.isEmpty(version) ? Build.DISPLAY : version;
    }
}
