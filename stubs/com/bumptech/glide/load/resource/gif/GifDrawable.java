/* Stand-in for Glide (an Android library served only from a repository these machines can't reach): an animated image; this stand-in shows its first frame. */
package com.bumptech.glide.load.resource.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {
    private int loopCount;

    public GifDrawable(Resources resources, Bitmap firstFrame) {
        super(resources, firstFrame);
    }

    /**
     * The count is only stored; Glide's GifDrawable stops the animation after that many loops.
     */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}
