/*
 * Stand-in for the com.tiamosu "fly" framework's dialog content callback (an Android library served
 * only from a repository these machines can't reach): a dialog's layout, theme and view binding.
 */
package com.tiamosu.fly.base.dialog

import android.view.View

interface IFlyDialogCallback {
    fun getLayoutId(): Int

    fun getStyleId(): Int

    fun onBindView(dialog: BaseFlyDialogFragment, contentView: View)
}
