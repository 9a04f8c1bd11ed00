/*
 * Stand-in for the com.tiamosu "fly" framework's BaseFlyDialogFragment (an Android library served
 * only from a repository these machines can't reach): a DialogFragment whose layout, theme and
 * views come from an IFlyDialogCallback.
 */
package com.tiamosu.fly.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

open class BaseFlyDialogFragment : DialogFragment() {
    private var dialogCallback: IFlyDialogCallback? = null
    var fragmentActivity: FragmentActivity? = null
        private set

    fun initDialog(context: Context, dialogCallback: IFlyDialogCallback): BaseFlyDialogFragment {
        fragmentActivity = context as? FragmentActivity
        this.dialogCallback = dialogCallback
        return this
    }

    override fun getTheme(): Int = dialogCallback?.getStyleId() ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val callback = dialogCallback ?: return null
        return inflater.inflate(callback.getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialogCallback?.onBindView(this, view)
    }
}
