/*
 * A public, mutable static string rather than a constant. Under the top-level "ret" object every
 * listed module path parses to an empty object, so a reader finds each object present but with no
 * values in it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings;

/**
 * The monitor's bundled default settings, which SettingsParser.applySettings copies and fills
 * from the remote module settings: every object it writes into, with nothing else set.
 */
public class DefaultSettings {
    public static String json = "{\"ret\":{"
            + "\"performance_modules\":{\"smooth\":{},\"start_trace\":{},\"page_load_trace\":{},\"memory\":{},\"battery\":{}},"
            + "\"general\":{\"slardar_api_settings\":{\"fetch_setting\":{},\"report_setting\":{}}},"
            + "\"custom_event_settings\":{\"allow_log_type\":{}},"
            + "\"network_image_modules\":{\"network\":{}}}}";
}
