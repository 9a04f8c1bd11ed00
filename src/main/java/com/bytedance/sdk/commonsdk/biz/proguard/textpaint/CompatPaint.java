/*
 * A Paint whose setAlpha clamps to 0..255 on every platform level and whose setTextLocales ignores
 * its argument.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.textpaint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.bytedance.sdk.commonsdk.biz.proguard.util.SdkUtils;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 29) {
            // Older platforms: write the clamped alpha into the color's top byte
            int color = getColor();
            // Keeps the RGB bits and replaces the alpha byte: alpha 300 clamps to 255, so color
            // 0x80112233 becomes 0xFF112233.
            setColor((SdkUtils.clamp(alpha, 0, 255) << 24) | (16777215 & color));
            return;
        }
        super.setAlpha(SdkUtils.clamp(alpha, 0, 255));
    }

    @Override
    public void setTextLocales(LocaleList locales) {
    }
}
