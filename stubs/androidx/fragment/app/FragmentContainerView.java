/*
 * Stand-in for AndroidX FragmentContainerView (an AAR served only from a repository these machines
 * can't reach): a FrameLayout that, inflated in a FragmentActivity with android:name, creates that
 * fragment and puts it into itself once the layout is set (on the next main-looper turn).
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (name == null || !(context instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Fragment fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
                // Without an android:id, getId() is View.NO_ID and nothing checks it, unlike
                // AndroidX, which throws when the container has no id.
                manager.beginTransaction().replace(getId(), fragment).commit();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + name, e);
            }
        });
    }
}
