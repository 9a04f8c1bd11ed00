package com.bytedance.sdk.djx;

/* Plain stand-in for the short-drama SDK (DJX, a vendor SDK that can't be had here): only the members the app's code calls. */
public class DJXSdkConfig {
    public void setPrivacyController(IDJXPrivacyController controller) {
    }

    public static class Builder {
        public Builder newUser(boolean newUser) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
