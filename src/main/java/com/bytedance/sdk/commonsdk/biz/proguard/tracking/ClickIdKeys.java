/*
 * String keys for click-id tracking values.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tracking;

public class ClickIdKeys {
    public static final String CLICK_ID = "click_id";
    public static final String CLICK_ID_NATURE = "click_id_nature";
    public static final String CLIENT_TUN = "client_tun";
    public static final String CLIENT_ANPI = "client_anpi";
}
