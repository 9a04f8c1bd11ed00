/*
 * Both static methods have empty bodies, so calling them changes neither the provider nor the
 * menu.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.menuprovider;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuProviderHelper {

    public static void dispatchPrepareMenu(MenuProvider menuProvider, @NonNull Menu menu) {
    }

    public static void dispatchCreateMenu(MenuProvider menuProvider, @NonNull Menu menu) {
    }
}
