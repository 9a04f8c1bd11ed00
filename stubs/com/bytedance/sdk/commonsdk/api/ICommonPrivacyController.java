/* Plain stand-in for the common SDK's privacy switches (vendor SDK, not available): the host answers each. */
package com.bytedance.sdk.commonsdk.api;

public interface ICommonPrivacyController {
    boolean isCanUseMac();

    boolean isCanUsePhoneState();

    boolean isCanUseOAID();

    boolean isCanUseAndroidId();

    boolean isCanUseICCID();

    boolean isCanUseSerialNumber();

    boolean isCanUseGAID();

    boolean isCanUseOperatorInfo();
}
