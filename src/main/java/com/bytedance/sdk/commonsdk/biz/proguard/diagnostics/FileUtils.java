package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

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

    public static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }

    public static void writeFile(File file, String content, boolean append) throws IOException {
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
        }
    }

    /** Deletes a file or a whole directory. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
