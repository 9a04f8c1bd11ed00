package com.bytedance.sdk.djx.model;

/* Plain stand-in for the short-drama SDK (DJX, a vendor SDK that can't be had here): only the members the app's code calls. */
public class DJXError {
}
