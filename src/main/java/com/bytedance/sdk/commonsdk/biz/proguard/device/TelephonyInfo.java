/*
 * Wraps TelephonyManager, Build and SubscriptionManager lookups so that every failure, such as a
 * missing permission or service, becomes null instead of an exception. getUdIdList builds a
 * per-slot list of IMEIs. getFallbackUdIdList never returns null and holds at most the default
 * IMEI at slot 0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The phone's hardware ids. Each needs the phone-state permission; without it (or without a
 * phone) the answer is null.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class TelephonyInfo {

    private static TelephonyManager phone(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei(Context context) {
        try {
            // A null service makes this call throw, which the catch also turns into null.
            return phone(context).getImei();
        } catch (Throwable t) {
            return null;
        }
    }

    // The context is not read; the serial comes from Build.
    public static String getSerialNumber(Context context) {
        try {
            return Build.getSerial();
        } catch (Throwable t) {
            return null;
        }
    }

    public static String[] getSimSerialNumbers(Context context) {
        try {
            List<SubscriptionInfo> subs = context.getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoList();
            // One entry per active subscription, in list order; a null list throws and yields null
            // rather than an empty array.
            String[] ids = new String[subs.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = subs.get(i).getIccId();
            }
            return ids;
        } catch (Throwable t) {
            return null;
        }
    }

    /** One {"id", "slot_index"} per SIM slot that has an IMEI. */
    public static JSONArray getUdIdList(Context context) {
        try {
            TelephonyManager tm = phone(context);
            JSONArray list = new JSONArray();
            // Slots with no IMEI are skipped, so indexes may have gaps, e.g. two slots with only
            // slot 1 readable give one entry with slot_index 1.
            for (int slot = 0; slot < tm.getPhoneCount(); slot++) {
                String id = tm.getImei(slot);
                if (id != null) {
                    list.put(new JSONObject().put("id", id).put("slot_index", slot));
                }
            }
            return list;
        } catch (Throwable t) {
            return null;
        }
    }

    /** The device id alone, when the per-slot list can't be read. */
    public static JSONArray getFallbackUdIdList(Context context) {
        JSONArray list = new JSONArray();
        try {
            // An unreadable IMEI gives an empty array, not null.
            String id = getImei(context);
            if (id != null) {
                list.put(new JSONObject().put("id", id).put("slot_index", 0));
            }
        } catch (Throwable ignored) {
        }
        return list;
    }
}
