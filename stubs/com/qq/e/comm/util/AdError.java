package com.qq.e.comm.util;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. */
public class AdError {
    /**
     * Always 0 here, and getErrorMsg always null, unlike the SDK's AdError, which carries the code
     * and message of the failure it reports.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorMsg() {
        return null;
    }
}
