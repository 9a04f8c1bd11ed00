/*
 * Adds the carrier name and MCC/MNC, cached in static fields shared by every instance, plus the
 * client and open UDIDs from the device-id provider, then calls Collector.collect with the
 * context.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.commonsdk.biz.proguard.device.EventPacker;

import org.json.JSONException;
import org.json.JSONObject;

public class CarrierParam extends ParamBase {
    public static volatile String carrierName;
    public static volatile String mccMnc;
    public final Context context;
    public final AppContext deviceIds;

    public CarrierParam(Context context2, AppContext appContext) {
        super(false, false);
        this.context = context2;
        this.deviceIds = appContext;
    }

    @Override
    public boolean fillParams(JSONObject jSONObject) throws JSONException, SecurityException {
        // The telephony lookup runs only while either static is null; once both are filled they
        // stay cached for the process.
        if (carrierName == null || mccMnc == null) {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
            if (telephonyManager != null) {
                carrierName = telephonyManager.getNetworkOperatorName();
                mccMnc = telephonyManager.getNetworkOperator();
            } else {
                // Empty strings, not null, are cached when there is no telephony service, so the
                // lookup is not retried.
                carrierName = "";
                mccMnc = "";
            }
            AppContext.putString(jSONObject, "carrier", carrierName);
            AppContext.putString(jSONObject, "mcc_mnc", mccMnc);
        }
        // The provider must be an EventPacker, or the cast throws ClassCastException.
        AppContext.putString(jSONObject, "clientudid", ((EventPacker) this.deviceIds.deviceIdProvider).getClientUdid());
        AppContext.putString(jSONObject, "openudid", ((EventPacker) this.deviceIds.deviceIdProvider).getOpenUdid(false));
        Collector.collect(this.context);
        return true;
    }
}
