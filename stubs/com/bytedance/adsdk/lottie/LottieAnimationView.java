package com.bytedance.adsdk.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.commonsdk.biz.proguard.lottie.ImageAssetDelegate;
import com.bytedance.sdk.commonsdk.biz.proguard.lottie.TextDelegate;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.Map;

import org.json.JSONArray;

/**
 * Stand-in for the ad SDK's Lottie view (vendor library absent): an ImageView that keeps the settings
 * and delegates it is given; it loads and plays no animation, so no click or animation events come.
 */
public class LottieAnimationView extends ImageView {
    public interface Oooo0 {
        void OooO00o(String type, JSONArray lel);
    }

    public interface o000oOoO {
        void OooO00o(Map<String, Object> map);

        void dq(Map<String, Object> map);
    }

    public Widget widget;
    public TextDelegate textDelegate;
    public ImageAssetDelegate imageAssetDelegate;
    public Oooo0 clickListener;
    public o000oOoO animListener;
    public boolean playing;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public void dq(Widget widget) {
        this.widget = widget;
    }

    /** Plays. */
    public void dq() {
        playing = true;
    }

    /** Stops. */
    public void iw() {
        playing = false;
    }

    /** Replaces an image asset's bitmap. */
    public void dq(String assetId, Bitmap bitmap) {
    }

    /** Loops or not. */
    public void dq(boolean loop) {
    }

    public void setTextDelegate(TextDelegate textDelegate) {
        this.textDelegate = textDelegate;
    }

    public void setImageAssetDelegate(ImageAssetDelegate imageAssetDelegate) {
        this.imageAssetDelegate = imageAssetDelegate;
    }

    public void setLottieClicklistener(Oooo0 clickListener) {
        this.clickListener = clickListener;
    }

    public void setLottieAnimListener(o000oOoO animListener) {
        this.animListener = animListener;
    }

    public void setProgress(float progress) {
    }

    public void setSpeed(float speed) {
    }

    public void setAnimation(String assetName) {
    }

    public void setImageAssetsFolder(String folder) {
    }

    public void setAnimationFromUrl(String url) {
    }

    public void setRepeatCount(int count) {
    }
}
