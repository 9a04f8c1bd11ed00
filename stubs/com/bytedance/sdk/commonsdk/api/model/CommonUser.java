/* Plain stand-in for the common SDK's user value (vendor SDK, not available). */
package com.bytedance.sdk.commonsdk.api.model;

public class CommonUser {
    public String userId;
    public String ouid;
    public String loginType;
}
