/*
 * Plain stand-in for the anti-addiction SDK (a vendor SDK that can't be had here): see
 * UnionFcmSDK.
 */
package com.m3839.sdk.single;

public class UnionFcmParam {
    public static class Builder {
        public Builder setGameId(String gameId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public UnionFcmParam build() {
            return new UnionFcmParam();
        }
    }
}
