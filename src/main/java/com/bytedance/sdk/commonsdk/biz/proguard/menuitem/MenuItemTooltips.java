package com.bytedance.sdk.commonsdk.biz.proguard.menuitem;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Static helpers that forward tooltip and content description updates
 * to a {@link SupportMenuItem}.
 */
public final class MenuItemTooltips {

    /**
     * Sets a tooltip text.
     *
     * @param item    the item to tie a tooltip with.
     * @param toolTip the tooltip text to be shown.
     * @return the menu item returned by the item's setter.
     */
    @NonNull
    public static MenuItem setTooltipCompat(SupportMenuItem item, @Nullable CharSequence toolTip) {
        // A null item throws NullPointerException. A null toolTip is passed on as is.
        return item.setTooltipText(toolTip);
    }

    /**
     * Forwards like setTooltipCompat, but for the content description. It also needs a non-null
     * item.
     */
    @NonNull
    public static MenuItem setContentDescriptionCompat(SupportMenuItem item, @Nullable CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }
}
