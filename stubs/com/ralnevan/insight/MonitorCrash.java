package com.ralnevan.insight;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the crash SDK's per-SDK crash monitor (its public API is not in the tree): the
// settings an SDK registers with (aid, token, channel, version, its packages and libraries), its
// custom data and tags, as the tree's crash reporter reads them.
public class MonitorCrash {
    public final Config mConfig = new Config();
    public AttachUserData mCustomData;
    public final Map<String, String> mTagMap = new HashMap<>();

    public Config config() {
        return mConfig;
    }

    public static class Config {
        /** aid */
        public String mAid;
        /** auth token */
        public String mToken;
        /** channel */
        public String mChannel;
        /** version code, -1 until known */
        public long mVersionInt = -1;
        /** version name */
        public String mVersionStr;
        /** the SDK's package prefixes, which mark its crashes */
        public String[] mPackageName;
        /** the SDK's native libraries */
        public String[] mSoList;
        /** whether a crash inside one of its activities counts as its own */
        public boolean mMatchActivity;
        private String deviceId;
        private String uid;
        private String ssid;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId, boolean ignored) {
            this.deviceId = deviceId;
        }

        public String getUID() {
            return uid;
        }

        public String getSSID() {
            return ssid;
        }
    }
}
