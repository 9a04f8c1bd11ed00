/*
 * Stand-in for AndroidX ConstraintLayout (an AAR served only from a repository these machines can't
 * reach): there is no constraint solver here, so it lays its children out as a FrameLayout does.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
