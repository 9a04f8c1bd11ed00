/*
 * Plain java.io helpers for the crash SDK's report files: byte copies, text and JSON reads and
 * writes, recursive delete, Properties-based maps and zipping. Several wrappers layer on each
 * other, e.g. writeJson goes through writeString to writeFile, each making the parent folder
 * first.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** File helpers of the crash SDK. */
public class FileUtils {
    /** Copies each file's bytes to the stream in turn. */
    public static void writeFiles(OutputStream out, File... files) throws IOException {
        // One 8 KB buffer is reused for every file. Each input is closed before the next opens,
        // and a missing file throws and stops the rest.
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
        // Decodes with the platform's default charset.
        return new String(Files.readAllBytes(file.toPath()));
    }

    public static void writeFile(File file, String content, boolean append) throws IOException {
        // Missing parent folders are created first so FileWriter can open the file; append false
        // replaces the old content.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
        }
    }

    /** Deletes a file or a whole directory. */
    public static void deleteFile(File file) {
        // listFiles gives null for a plain file, so the recursion stops there; children go first
        // because a directory must be empty to be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // A failed delete is not reported.
        file.delete();
    }

    /** The file's lines from the byte offset on. */
    public static JSONArray readLines(File file, long offset) throws IOException {
        JSONArray lines = new JSONArray();
        try (InputStream in = new FileInputStream(file)) {
            // An offset past the end of the file yields an empty array.
            in.skip(offset);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            for (String line; (line = reader.readLine()) != null; ) {
                lines.put(line);
            }
        }
        return lines;
    }

    /** Whether the folder exists or could be made. */
    public static boolean isDirectoryReady(File dir) {
        // mkdirs also creates missing parents; a null folder or a failed make gives false.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static void delete(String path) {
        if (path != null) deleteFile(new File(path));
    }

    /** The file's text, or null when it can't be read. */
    public static String readString(String path) {
        try {
            // Only IOException is caught; other failures still reach the caller.
            return readFile(new File(path));
        } catch (IOException e) {
            return null;
        }
    }

    public static String readText(File file) throws IOException {
        return readFile(file);
    }

    public static void writeString(File file, String content, boolean append) throws IOException {
        file.getParentFile().mkdirs();
        writeFile(file, content, append);
    }

    public static void writeJson(File file, JSONObject json, boolean append) throws IOException {
        writeString(file, json.toString(), append);
    }

    public static void writeJsonArray(File file, JSONArray json, boolean append) throws IOException {
        writeString(file, json.toString(), append);
    }

    /** Keeps a report to upload later: its address, body and whether it is sent encrypted. */
    public static void writeJsonFile(File file, String name, String url, JSONObject body, boolean encrypt) throws IOException {
        JSONObject record = new JSONObject();
        try {
            // A JSON failure is ignored, and whatever fields were set are still written, replacing
            // the file's content.
            record.put("name", name).put("url", url).put("body", body).put("encrypt", encrypt);
        } catch (JSONException ignored) {
        }
        writeJson(file, record, false);
    }

    public static Map<String, String> readMap(File file) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            // Properties parses key=value lines with its own escaping; only string keys and values
            // are copied into the map.
            properties.load(in);
        }
        Map<String, String> map = new HashMap<>();
        for (String key : properties.stringPropertyNames()) map.put(key, properties.getProperty(key));
        return map;
    }

    public static void writeMap(File file, Map<String, String> map) throws IOException {
        Properties properties = new Properties();
        // putAll with a null key or value throws, since Properties is a Hashtable.
        properties.putAll(map);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        }
    }

    /** Zips the files into dir/subDir, named after the device, aid and process; returns the zip's path. */
    public static String buildZipPath(File dir, String subDir, String deviceId, String aid, String processName, List<String> files) throws IOException {
        // Colons in the process name become underscores, e.g. device 42, aid 7 and process
        // com.app:push give 42_7_com.app_push.zip.
        File zip = new File(new File(dir, subDir), deviceId + "_" + aid + "_" + processName.replace(':', '_') + ".zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String path : files) {
                File file = new File(path);
                // Paths that are missing or are folders are skipped. Entries use only the file
                // name, so two files with the same name in different folders would give a
                // duplicate entry, which ZipOutputStream rejects with an exception.
                if (!file.isFile()) continue;
                out.putNextEntry(new ZipEntry(file.getName()));
                // Each file is read whole into memory before it is written.
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
        return zip.getAbsolutePath();
    }
}
