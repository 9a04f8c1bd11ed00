/*
 * Carries a sender's HTTP status code and parsed JSON reply body.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report2;

import org.json.JSONObject;

public class SendResponse {
    public int code;
    public JSONObject body;
}
