/* Plain stand-in for the Umeng SDK's OAID callback (a vendor SDK that can't be had here). */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
