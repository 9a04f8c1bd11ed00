/*
 * Stand-in for a piece of the FileDownloader library (an Android library that can't be had here)
 * that the download helpers name; nothing on the app's paths downloads through it yet.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.message;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public final class MessageDispatcher {
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    private MessageDispatcher() {
    }

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    /** No download task listens for messages here, so a message goes nowhere. */
    public void dispatch(MessageSnapshot snapshot) {
    }
}
