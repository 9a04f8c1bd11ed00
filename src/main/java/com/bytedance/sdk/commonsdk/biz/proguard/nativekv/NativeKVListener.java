/*
 * Callbacks for log redirection and for choosing a recovery strategy after a CRC check failure or
 * a file length error for an id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.nativekv;

import com.nativekv.NativeKVLogLevel;
import com.nativekv.NativeKVRecoverStrategic;

public interface NativeKVListener {

    boolean wantLogRedirecting();

    void log(NativeKVLogLevel logLevel, String func, int line, String file, String message);

    NativeKVRecoverStrategic onMMKVCRCCheckFail(String mmkvID);

    NativeKVRecoverStrategic onMMKVFileLengthError(String mmkvID);
}
