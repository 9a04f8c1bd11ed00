/*
 * Stand-in for AndroidX AppCompatActivity (an AAR served only from a repository these machines can't
 * reach): the app's activities run on the platform theme, so it adds nothing to FragmentActivity.
 */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
