package com.bytedance.applog.network;

/** Stand-in for the analytics SDK's HTTP error (SDK not available). */
public class RangersHttpException extends Exception {
}
