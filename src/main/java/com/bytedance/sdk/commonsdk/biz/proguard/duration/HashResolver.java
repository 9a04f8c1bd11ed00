/*
 * Fetches the package's info with signatures through PackageInfoUtil and hashes the first
 * certificate's bytes with DigestUtil.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.blankj.utilcode.util.Utils;

/** The hash of an installed package's first signing certificate; null when it can't be read. */
public class HashResolver {
    public String resolve(String packageName) {
        try {
            PackageInfo info = PackageInfoUtil.getPackageInfo(Utils.getApp(), packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info == null ? null : info.signatures;
            // A package that isn't installed makes getPackageInfo throw, and every failure lands
            // in the catch, so callers only ever see a hash or null.
            return signatures == null || signatures.length == 0 ? null : DigestUtil.hash(signatures[0].toByteArray());
        } catch (Throwable t) {
            return null;
        }
    }
}
