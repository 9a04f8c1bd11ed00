/*
 * Scans /proc/cpuinfo as key: value lines and returns the first Hardware value at once; otherwise
 * it returns the first model name seen, kept until the file ends.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import java.io.BufferedReader;
import java.io.FileReader;

/** The CPU model as /proc/cpuinfo names it ("Hardware", else "model name"); null when unreadable. */
public class CpuInfo {
    public static String getCpuModel() {
        String model = null;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // Lines without a colon, such as blank separators, carry no key and are skipped.
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim();
                if (key.equals("Hardware")) return line.substring(colon + 1).trim();
                if (model == null && key.equals("model name")) model = line.substring(colon + 1).trim();
            }
        } catch (Exception ignored) {
        }
        return model;
    }
}
