package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. */
public class RewardVideoAD extends LiteAbstractAD {
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
    }

    public void showAD(Activity activity) {
    }
}
