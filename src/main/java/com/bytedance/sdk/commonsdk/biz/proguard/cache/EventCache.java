/*
 * One shared slot for the current page's session event. volatile makes a write on one thread
 * visible to readers on others.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.cache;

import com.bytedance.sdk.commonsdk.biz.proguard.event.SessionEvent;

/**
 * The page event of the page shown now (null while none is), as the session tracker last saw it.
 */
public class EventCache {
    public static volatile SessionEvent session;

    public static SessionEvent getSession() {
        return session;
    }
}
