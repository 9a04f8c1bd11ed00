package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers of the crash SDK. */
public class FileUtils {
    /** Copies each file's bytes to the stream in turn. */
    public static void writeFiles(OutputStream out, File... files) throws IOException {
        byte[] buffer = new byte[8192];
        for (File file : files) {
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
