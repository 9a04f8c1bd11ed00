/* Plain stand-in for the drama SDK's token data (vendor SDK, not available). */
package com.bytedance.sdk.djx.net.token;

public class Token {
    private String token;
    private long expire;
    private long min;
    private boolean syncHistory;
    private final UserConfig userConfig = new UserConfig();

    public String getToken() {
        return token;
    }

    public long getExpire() {
        return expire;
    }

    public long getMin() {
        return min;
    }

    public boolean isSyncHistory() {
        return syncHistory;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public static class UserConfig {
        private String userId;
        private int userType;
        private String userOUID;
        private String loginType;
        private boolean recommendSwitch = true;

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserOUID() {
            return userOUID;
        }

        public String getLoginType() {
            return loginType;
        }

        public boolean getRecommendSwitch() {
            return recommendSwitch;
        }
    }
}
