package com.bytedance.applog.event;

/* Plain stand-in for the AppLog analytics SDK's event policy (a vendor SDK that can't be had here): a return type only. */
public enum EventPolicy {
}
