package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import android.content.Context;

import java.io.File;

/** Where the crash SDK keeps its files. */
public class PathResolver {
    public static File getRootDir(Context context) {
        return context.getFilesDir();
    }
}
