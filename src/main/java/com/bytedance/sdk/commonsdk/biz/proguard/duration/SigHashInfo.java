/*
 * Builds the "sig_hash" request parameter from the running app's own package. It reads the package
 * info with signature data, digests the bytes of the first certificate, and puts the digest into
 * the given JSON object. Any failure along the way just leaves the key out.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.bytedance.sdk.commonsdk.biz.proguard.params.ParamBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the hash of the app's first signing certificate under "sig_hash".
 */

public class SigHashInfo extends ParamBase {

  public final SdkContext sdkContext;

  public final Context context;

  public String getName() {
    return "SigHash";
  }

  @Override
  public boolean fillParams(final JSONObject root) throws JSONException {
    String sigHash = null;
    PackageInfo packageInfo = null;
    // Failures here are logged rather than rethrown, so parameter filling continues without the
    // hash.
    try {
      packageInfo = PackageInfoUtil.getPackageInfo(
          context,
          context.getPackageName(),
          PackageManager.GET_SIGNATURES);
    } catch (Throwable t) {
      sdkContext.logger.logException("Get package info failed", t);
    }
    if (packageInfo != null) {
      // only the first signature is used
      if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
        Signature sign = packageInfo.signatures[0];
        if (sign != null) {
          sigHash = DigestUtil.hash(sign.toByteArray());
        }
      }
    }
    if (sigHash != null) {
      root.put("sig_hash", sigHash);
    }
    // Reports success even when no hash was added, so a missing signature never fails the caller.
    return true;
  }

  public SigHashInfo(final SdkContext sdkContext, final Context context) {
    super(true, false);
    this.sdkContext = sdkContext;
    this.context = context;
  }

}
