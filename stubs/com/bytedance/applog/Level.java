/* Plain stand-in for the analytics SDK's param level (not available here): a type only. */
package com.bytedance.applog;

public enum Level {
}
