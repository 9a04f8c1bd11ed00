/*
 * Plain stand-in for the Umeng statistics SDK's MobclickAgent (a vendor SDK that can't be had here):
 * it takes the page-statistics calls and sends nothing.
 */
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
