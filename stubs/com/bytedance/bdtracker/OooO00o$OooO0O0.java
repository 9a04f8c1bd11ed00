/* Stand-in for AppLog's internal oaid listener (vendor analytics SDK): takes the oaid extras and does nothing. */
package com.bytedance.bdtracker;

import com.bytedance.sdk.commonsdk.biz.proguard.duration.OaidListener;

import java.util.Map;

public class OooO00o$OooO0O0 implements OaidListener {
    public void onOaidExtras(Map<String, String> extras) {
    }
}
