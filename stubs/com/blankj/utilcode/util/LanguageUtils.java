/*
 * Stand-in for blankj AndroidUtilCode's LanguageUtils (an Android library served only from a
 * repository these machines can't reach): the system's locale.
 */
package com.blankj.utilcode.util;

import android.content.res.Resources;

import java.util.Locale;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    public static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
