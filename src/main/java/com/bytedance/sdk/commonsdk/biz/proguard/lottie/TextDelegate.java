/*
 * The view passed to the constructor is not kept, and getText returns its argument unchanged, so
 * every text layer shows its own text.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lottie;

import com.bytedance.adsdk.lottie.LottieAnimationView;

/** Gives the Lottie view the text to show for a text layer; by default the layer's own text. */
public class TextDelegate {
    public TextDelegate(LottieAnimationView animationView) {
    }

    public String getText(String text) {
        return text;
    }
}
