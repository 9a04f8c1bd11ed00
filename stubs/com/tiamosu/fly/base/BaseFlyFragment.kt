/* Stand-in for the "fly" framework's BaseFlyFragment (a library from a repository not reachable here): binds
 * its page layout, runs the page hooks and tells when it becomes visible (lazy load at the first). */
package com.tiamosu.fly.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tiamosu.databinding.page.DataBindingConfig

abstract class BaseFlyFragment : Fragment() {
    private var visible = false
    private var lazyInitDone = false
    private val handler = Handler(Looper.getMainLooper())

    override fun getContext(): FragmentActivity = requireActivity()

    /** The page's name, for page statistics. */
    val fragmentTag: String get() = javaClass.simpleName

    abstract fun getDataBindingConfig(): DataBindingConfig

    abstract fun readArguments(bundle: Bundle?)

    abstract fun initView(rootView: View?)

    open fun createObserver() {}

    abstract fun initEvent()

    abstract fun initData()

    open fun onSupportVisible() {}

    open fun onSupportInvisible() {}

    /** Asked for once, at the first visible. */
    open fun onLazyInitView() {}

    /** Whether a later visible runs initData again. */
    open fun isNeedReload(): Boolean = false

    fun isSupportVisible(): Boolean = visible

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getDataBindingConfig().layout, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments(arguments)
        initView(view)
        createObserver()
        initEvent()
        initData()
    }

    override fun onResume() {
        super.onResume()
        visible = true
        if (!lazyInitDone) {
            lazyInitDone = true
            onLazyInitView()
        } else if (isNeedReload()) {
            initData()
        }
        onSupportVisible()
    }

    override fun onPause() {
        visible = false
        onSupportInvisible()
        super.onPause()
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean = handler.postDelayed(runnable, delayMillis)

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
