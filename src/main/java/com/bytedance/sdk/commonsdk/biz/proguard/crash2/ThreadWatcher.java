/*
 * Default disposer for uncaught Java crashes. It builds a CrashInfo from the time, context, thread
 * and throwable, adds the crash uuid and digest, and passes it to CrashManager under its own crash
 * type. Subclasses pass another CrashType through the protected constructor and reuse the same
 * path.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash2;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.crash4.CrashManager;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.ralnevan.insight.CrashType;

import java.io.File;

/** Reports an uncaught Java crash through its collector, which sends it; an ignored crash is not reported. */
public class ThreadWatcher implements CrashDisposer {
    protected final Context context;
    protected final CrashType type;

    public ThreadWatcher(Context context) {
        this(context, CrashType.JAVA);
    }

    protected ThreadWatcher(Context context, CrashType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public boolean shouldDispose(Throwable crash) {
        // Every throwable is accepted; a subclass narrows this by overriding.
        return true;
    }

    @Override
    public void dispose(long crashTime, Thread thread, Throwable crash, String crashUuid, File stackFile, String digest, boolean ignored) {
        // Ignored crashes return before any report is built, so CrashManager never sees them.
        if (ignored) return;
        CrashInfo info = CrashInfo.create(crashTime, context, thread, crash);
        info.put("crash_uuid", crashUuid);
        info.put("crash_md5", digest);
        CrashManager.getInstance().process(type, info);
    }
}
