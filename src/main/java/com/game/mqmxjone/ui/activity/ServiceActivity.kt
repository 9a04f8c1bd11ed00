/*
 * Opens a web page inside the activity, taking its address from the service_url extra that the
 * caller supplies.
 */
package com.game.mqmxjone.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.ActivityServiceBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * Customer-service page: shows the web page passed as service_url (the game's service address
 * followed by the user's name, from the Mine page).
 */
class ServiceActivity : BaseActivity() {

    companion object {
        /**
         * The key under which callers put the page address in the start intent's extras.
         */
        const val EXTRA_SERVICE_URL = "service_url"
    }

    private val dataBinding: ActivityServiceBinding by activityViewBinding()
    private var serviceUrl: String? = null

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_service)

    override fun readArguments(bundle: Bundle?) {
        // A missing bundle or key leaves serviceUrl null.
        serviceUrl = bundle?.getString(EXTRA_SERVICE_URL)
    }

    override fun initView(rootView: View?) {
        // The service page is a web chat: it needs JavaScript, and its links stay in this view.
        dataBinding.webView.settings.javaScriptEnabled = true
        dataBinding.webView.webViewClient = WebViewClient()
        // With no address nothing is loaded and the page stays blank, because there is no
        // fallback.
        serviceUrl?.let { dataBinding.webView.loadUrl(it) }
    }
}
