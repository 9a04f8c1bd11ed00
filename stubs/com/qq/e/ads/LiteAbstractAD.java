package com.qq.e.ads;

import java.util.Map;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call; an interface so that the banner can also be a view. No bidding. */
public interface LiteAbstractAD {
    default Map<String, Object> getExtraInfo() {
        return null;
    }

    default int getECPM() {
        return -1;
    }

    default String getECPMLevel() {
        return null;
    }

    default boolean isValid() {
        return false;
    }

    default void setBidECPM(int ecpm) {
    }

    default void sendWinNotification(int price) {
    }

    default void sendLossNotification(int price, int reason, String adnId) {
    }
}
