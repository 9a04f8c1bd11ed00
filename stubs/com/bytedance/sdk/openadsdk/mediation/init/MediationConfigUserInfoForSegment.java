/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): it
 * takes the app's calls and has no ads, so every load answers "no fill" at once.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

/**
 * The setters keep nothing in this stub, so every getter gives null or 0; the SDK's class holds
 * the values it is given.
 */
public class MediationConfigUserInfoForSegment {
    public void setUserId(String userId) {
    }

    public void setGender(String gender) {
    }

    public void setChannel(String channel) {
    }

    public void setSubChannel(String subChannel) {
    }

    public void setAge(int age) {
    }

    public void setUserValueGroup(String group) {
    }

    public void setCustomInfos(Map<String, String> customInfos) {
    }
    public Map<String, String> getCustomInfos() {
        return null;
    }
    public String getUserId() {
        return null;
    }
    public String getChannel() {
        return null;
    }
    public String getSubChannel() {
        return null;
    }
    public int getAge() {
        return 0;
    }
    public String getGender() {
        return null;
    }
    public String getUserValueGroup() {
        return null;
    }
}
