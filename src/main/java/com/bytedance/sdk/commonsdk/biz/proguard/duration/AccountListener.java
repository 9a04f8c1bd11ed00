/*
 * Each id callback gets the newly loaded value beside the previous one, so a listener can tell
 * whether it changed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.accounts.Account;

/** Told when stored device ids are loaded and when the account changes. */
public interface AccountListener {
    void onClientUdidLoaded(String clientUdid, String previous);

    void onOpenUdidLoaded(String openUdid, String previous);

    void onAccountChanged(Account account);
}
