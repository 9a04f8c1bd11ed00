/*
 * Holds the attributes of a Lottie animation widget and applies them to a LottieAnimationView.
 * setAttribute passes each value to the base Widget and then only parses and stores it by name.
 * applyAttributes runs the base apply, then pushes progress, speed, the animation source, an image
 * asset delegate, and scale and repeat settings onto the view, and calls play when autoPlay is
 * set. isNewVersion chooses between two attribute sets: repeatCount and scaleMode, or the
 * deprecated loop flag and scaleType. Image assets are resolved from templateData, loaded through
 * the registry's image loader, and kept in bitmapCache for the view to pick up.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.sdk.commonsdk.biz.proguard.component2.ComponentRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.component2.ImageLoader2;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;
import com.bytedance.sdk.commonsdk.biz.proguard.expression3.ExpressionResolver;

import java.util.HashMap;

public class LottieWidget extends Widget {
    /**
     * A value starting with local selects a bundled JSON in applyAttributes; any other value is
     * loaded as a URL.
     */
    public String source;
    /**
     * Parsed and applied only when isNewVersion is false.
     */
    @Deprecated
    public boolean loop;
    public boolean autoPlay;
    public boolean autoReverse;
    /**
     * Given to the view as the asset folder only for local sources.
     */
    public String imagePath = "images";
    public float progress;
    /**
     * Used instead of loop when isNewVersion is true, and parsed from the loop attribute.
     */
    public int repeatCount;
    public float speed = 1;
    /**
     * scaleType applies when isNewVersion is false and scaleMode when it is true; each has its own
     * parser and default.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public ImageView.ScaleType scaleMode = ImageView.ScaleType.FIT_XY;
    /**
     * Maps a resolved image string to its scaled bitmap. It is filled by the image loader callback
     * and read by the asset delegates here and in LottieEventWidget.
     */
    public HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    public LottieWidget(Context context) {
        super(context);
    }

    public LottieAnimationView createLottieView() {
        LottieAnimationView lottie = new LottieAnimationView(context);
        lottie.dq(this);
        return lottie;
    }

    /**
     * Unknown names fall back to FIT_XY rather than the field's FIT_CENTER default, so matrix
     * gives FIT_XY.
     */
    public final ImageView.ScaleType parseScaleType(String value) {
        switch (value) {
            case "center":
                return ImageView.ScaleType.CENTER;
            case "centerCrop":
                return ImageView.ScaleType.CENTER_CROP;
            case "centerInside":
                return ImageView.ScaleType.CENTER_INSIDE;
            case "fitCenter":
                return ImageView.ScaleType.FIT_CENTER;
            case "fitEnd":
                return ImageView.ScaleType.FIT_END;
            case "fitStart":
                return ImageView.ScaleType.FIT_START;
            case "fitXY":
                return ImageView.ScaleType.FIT_XY;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * center and none share CENTER, and any unknown name gives FIT_XY, the same as fill.
     */
    public final ImageView.ScaleType parseScaleMode(String value) {
        switch (value) {
            case "center":
            case "none":
                return ImageView.ScaleType.CENTER;
            case "fit":
                return ImageView.ScaleType.FIT_CENTER;
            case "crop":
                return ImageView.ScaleType.CENTER_CROP;
            case "fill":
                return ImageView.ScaleType.FIT_XY;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * Calls dq on the view with no visibility check; LottieEventWidget overrides this with a
     * version that checks visibility first.
     */
    public void play() {
        ((LottieAnimationView) view).dq();
    }

    @Override
    public void setAttribute(String name, String value) {
        // An empty name returns before the base Widget sees it. Any other name goes to the base
        // first, and names not listed below are handled by the base alone.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        super.setAttribute(name, value);
        switch (name) {
            case "src":
                source = value;
                break;
            // Which reading applies depends on isNewVersion at the time of the call: an int repeat
            // count for the new version, a boolean for the old one.
            case "loop":
                if (isNewVersion()) {
                    repeatCount = ValueParser.parseInt(value, 0);
                } else {
                    loop = ValueParser.parseBoolean(value, false);
                }
                break;
            // Both autoplay and autoPlay set the autoPlay field, but they pass different fallbacks
            // to the parser: true for the lowercase key and false for the camel-case key.
            case "autoplay":
                autoPlay = ValueParser.parseBoolean(value, true);
                break;
            case "autoPlay":
                autoPlay = ValueParser.parseBoolean(value, false);
                break;
            case "autoReverse":
                autoReverse = ValueParser.parseBoolean(value, false);
                break;
            case "imagePath":
                imagePath = value;
                break;
            case "progress":
                progress = ValueParser.parseFloat(value, 0);
                break;
            case "speed":
                speed = ValueParser.parseFloat(value, 1);
                break;
            case "scaleType":
                scaleType = parseScaleType(value);
                break;
            case "scaleMode":
                scaleMode = parseScaleMode(value);
                break;
        }
    }

    /**
     * Returns a path only when the value contains local and also shake_phone or swipe_right,
     * checked in that order. For example, local/swipe_right gives lottie_json/swipe_right.json,
     * while local/other or an empty value gives an empty string.
     */
    public final String getLocalAnimationPath(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (!value.contains("local")) {
            return "";
        }
        if (value.contains("shake_phone")) {
            return "lottie_json/shake_phone.json";
        } else if (value.contains("swipe_right")) {
            return "lottie_json/swipe_right.json";
        }
        return "";
    }

    @Override
    public View createView () {
        return createLottieView();
    }

    @Override
    public void applyAttributes () {
        // The base apply runs first. The animation is configured next, and play (with autoplay
        // set) runs only at the end, once source, delegate, scale and repeat are set.
        super.applyAttributes();
        ((LottieAnimationView)view).setProgress(progress);
        // Example: a speed of -2 becomes 1, and the field keeps 1 for later applies.
        if (speed <= 0) // Don't allow 0 or negative speed
            speed = 1;
        ((LottieAnimationView)view).setSpeed(speed);

        // This branch tests startsWith while getLocalAnimationPath tests contains, so a local
        // source naming neither bundled animation passes an empty string to setAnimation.
        if (source.startsWith("local")) {
            String animPath = getLocalAnimationPath(source);
            ((LottieAnimationView)view).setAnimation(animPath);
            ((LottieAnimationView)view).setImageAssetsFolder(imagePath);
        } else {
            ((LottieAnimationView)view).setAnimationFromUrl(source);
        }

        // Resolves image assets from the template data and loads them asynchronously
        ((LottieAnimationView)view).setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(final CardContent content) {
                if (content == null) {
                    return null;
                }
                String title = content.getText();
                String description = content.getSubtitle();
                String image = null;
                // Title alone or description alone is resolved by itself; with both set, a and b
                // give resolve(a)+resolve(b). With neither set, image stays null and the method
                // returns null. Unlike the delegate in LottieEventWidget, this one has no ${ label
                // branch.
                if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(description)) {
                    image = ExpressionResolver.resolveTemplate(title, templateData);
                } else if (!TextUtils.isEmpty(description) && TextUtils.isEmpty(title)) {
                    image = ExpressionResolver.resolveTemplate(description, templateData);
                } else if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(title)) {
                    image = ExpressionResolver.resolveTemplate(title, templateData) + ExpressionResolver.resolveTemplate(description, templateData);
                }
                if (TextUtils.isEmpty(image)) {
                    return null;
                }
                // A hit on the resolved string returns the cached scaled bitmap without starting a
                // new load.
                Bitmap bitmap = bitmapCache.get(image);
                if (bitmap != null) {
                    return bitmap;
                }

                final String cacheKey = image;
                ComponentRegistry.getInstance().getImageLoader()
                    .loadCallback(renderContext, image, new ImageLoader2.ImageLoadCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            if (bitmap != null) {
                                // Scales the bitmap to the asset's size before caching, then posts
                                // the dq update so it runs on the UI thread.
                                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, content.getWidth(), content.getHeight(), false);
                                bitmapCache.put(cacheKey, scaledBitmap);
                                // Refresh view
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((LottieAnimationView) view).dq(content.getTitle(), scaledBitmap);
                                    }
                                });
                            }
                        }
                    });
                // This is non-null only if onLoaded has already filled the cache; otherwise the
                // image arrives later through the posted update.
                return bitmapCache.get(image);
            }
        });

        // Reads whichever scale field matches the current version: scaleMode when isNewVersion is
        // true, scaleType otherwise.
        if (isNewVersion()) {
            ((LottieAnimationView)view).setScaleType(scaleMode);
        } else {
            ((LottieAnimationView)view).setScaleType(scaleType);
        }
        // The new version sets repeatCount; the old one passes the deprecated loop flag to dq
        // instead.
        if (isNewVersion()) {
            ((LottieAnimationView)view).setRepeatCount(repeatCount);
        } else {
            ((LottieAnimationView)view).dq(loop);
        }
        // Plays only with autoplay set. Subclasses may override play, for example to replace the
        // image delegate set above.
        if (autoPlay) {
            // play dispatches on the runtime class, so a LottieEventWidget acts here only when its
            // view is VISIBLE.
            play();
        }
    }
}
