/*
 * Declares one report method, annotated as callable from any thread, and a Payload class whose
 * constructor does not keep its text argument.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Consumes {@link Payload}s to report.
 */
public interface Reporter {

    @AnyThread
    void report(@NonNull Payload payload);

    final class Payload {
        public Payload(@Nullable String text){}
    }
}
