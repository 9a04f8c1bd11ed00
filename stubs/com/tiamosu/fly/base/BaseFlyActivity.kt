/*
 * Stand-in for the com.tiamosu "fly" framework's BaseFlyActivity (an Android library served only
 * from a repository these machines can't reach): an AppCompatActivity that binds its page layout
 * and then runs the page hooks, each under the one name the app's screens use.
 */
package com.tiamosu.fly.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig

abstract class BaseFlyActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())

    abstract fun getDataBindingConfig(): DataBindingConfig

    /** Runs before the layout is set; false stops the page from being built. */
    open fun onPrepareCreate(savedInstanceState: Bundle?): Boolean = true

    abstract fun readArguments(bundle: Bundle?)

    abstract fun initView(rootView: View?)

    open fun createObserver() {}

    abstract fun initEvent()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!onPrepareCreate(savedInstanceState)) return
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getDataBindingConfig().layout)
        binding?.lifecycleOwner = this
        readArguments(intent?.extras)
        initView(binding?.root)
        createObserver()
        initEvent()
        initData()
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean = handler.postDelayed(runnable, delayMillis)

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
