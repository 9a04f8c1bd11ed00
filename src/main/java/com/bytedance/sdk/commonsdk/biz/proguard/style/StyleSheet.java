package com.bytedance.sdk.commonsdk.biz.proguard.style;

/**
 * The style set a template's widgets share (TemplateEngine hands one to each widget it builds).
 */
public class StyleSheet {
}
