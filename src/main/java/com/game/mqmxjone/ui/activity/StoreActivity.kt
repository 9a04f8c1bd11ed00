/*
 * Shows store products in a two-column grid, loaded page by page with signed JSON requests, and
 * turns a tapped product into a copied code followed by an app launch. initView starts the first
 * load through getDYStoreList. A scroll listener calls loadMoreStore when the last item becomes
 * visible while scrolling down. Both requests build their body from commonBean, which reads the
 * shared page field each time it is accessed. products holds the accumulated list that the click
 * handler indexes by position, and loadingMore allows only one page request at a time.
 */
package com.game.mqmxjone.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.setItemClickDebounce
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.DYCommonBean
import com.game.mqmxjone.bean.DYStoreBean
import com.game.mqmxjone.bean.DYStoreLinkBean
import com.game.mqmxjone.bean.DYStoreLinkResultBean
import com.game.mqmxjone.bean.DYStoreResultBean
import com.game.mqmxjone.bean.DYStoreResultItemBean
import com.game.mqmxjone.databinding.ActivityStoreBinding
import com.game.mqmxjone.ui.adapter.DYStoreAdapter
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import java.util.UUID

class StoreActivity : BaseActivity() {
    private val mBinding: ActivityStoreBinding by activityViewBinding()
    private val mAdapter by lazy { DYStoreAdapter() }
    /**
     * Stays null until the first page returns a non-empty list. While it is null, taps are ignored
     * and loadMoreStore's addAll is skipped.
     */
    private var products: MutableList<DYStoreResultItemBean>? = null
    /**
     * The page number that commonBean sends, starting at 1. It is raised before each load-more and
     * lowered again when that request fails, so the next attempt asks for the same page.
     */
    private var page: Int = 1
    /**
     * Set to true only in the scroll listener, and cleared on every result path of loadMoreStore.
     */
    private var loadingMore: Boolean = false

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_store)

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(mBinding.storeTop)

        mBinding.recyclerView.initRecyclerView(
            GridLayoutManager(
                this, 2
            ), mAdapter
        )
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast works because GridLayoutManager extends LinearLayoutManager. The check
                // below passes only when scrolling down (dy > 0) with the last item visible, for
                // example position 19 of 20 after the first page.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                /*如果已经划到最后一个 position*/
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1 && dy > 0) {
                    // loadingMore is cleared when the loadMoreStore request ends, so a further page
                    // is requested only after the previous one has finished.
                    if (!loadingMore) {
                        loadingMore = true
                        // Raised before loadMoreStore because commonBean reads page while it
                        // builds the body, so a page value of 1 becomes a request for page 2.
                        page++
                        loadMoreStore()
                    }
                }
            }
        })

        // The first request goes out with page still at 1.
        getDYStoreList()
    }

    override fun createObserver() {
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.backImage.setOnClickListener(
            View.OnClickListener { finish() })

        /*点击商品获取口令，复制到剪贴板后打开抖音*/
        mAdapter.setItemClickDebounce { _, _, position ->
            val list = products
            if (list != null) {
                // The adapter is filled with the same items as products, in the same order, so the
                // click position indexes products directly.
                val data = list[position]
                data?.also {
                    val registerId = GmAdConfig.appId
                    // When registerId is null or StringUtils.isEmpty returns true for it, the fixed
                    // "123" is used as appId.
                    val appId = if (registerId == null || StringUtils.isEmpty(registerId)) "123" else registerId
                    // This payload is serialized for the signature and again for the body's data
                    // string, so both carry the same fields.
                    val payload = DYStoreLinkBean(
                        it.detail_url,
                        it.ext,
                        arrayListOf(1, 3)
                    )
                    // The timestamp is in seconds, and a new random nonce is made for each tap.
                    val timestamp = System.currentTimeMillis() / 1000
                    val nonce = UUID.randomUUID().toString()
                    val signature =
                        com.bytedance.sdk.commonsdk.biz.proguard.sign.SignUtils.sign(
                            appId, JsonUtils.toJSONString(payload), timestamp, nonce
                        )
                    val linkPublicBody =
                        DYCommonBean(appId, timestamp, signature, nonce, JsonUtils.toJSONString(payload))

                    // Only a successful result that parses into a non-null bean has any effect.
                    // Failed requests and parse errors end silently, with no message to the user.
                    DataRepository.instance.submitJson(
                        JsonUtils.toJSONString(linkPublicBody), stringCallback {
                            onResult { resultData ->
                                if (resultData.isSuccess) {
                                    val linkResultBean = try {
                                        GsonFactory.getGson().fromJson<DYStoreLinkResultBean>(
                                            resultData.data,
                                            object : TypeToken<DYStoreLinkResultBean>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return@onResult
                                    }
                                    if (linkResultBean == null) return@onResult
                                    val clipboard =
                                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                    val clip = ClipData.newPlainText(
                                        "Label",
                                        linkResultBean.dy_password
                                    )
                                    // The clipboard is set before the launch attempt, so the code
                                    // stays copied even when the launch fails.
                                    clipboard.setPrimaryClip(clip)
                                    // getLaunchIntentForPackage returns null when the package is
                                    // not installed or has no launcher entry, and in that case
                                    // only a tip is shown.
                                    val launchIntent: Intent? =
                                        packageManager.getLaunchIntentForPackage("com.ss.android.ugc.aweme")
                                    if (launchIntent != null) {
                                        startActivity(launchIntent)
                                    } else {
                                        PopTip.show("请先安装抖音App")
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Loads page 1 and replaces the whole list. An empty product list shows the empty text instead
     * of the grid. A failed request or a parse error leaves the views and products unchanged.
     */
    private fun getDYStoreList() {
        DataRepository.instance.submitJsonData(
            JsonUtils.toJSONString(commonBean),
            stringCallback {
                onResult { resultData ->
                    if (resultData.isSuccess) {
                        val storeBean = try {
                            GsonFactory.getGson().fromJson<DYStoreResultBean>(
                                resultData.data,
                                object : TypeToken<DYStoreResultBean>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@onResult
                        }
                        if (storeBean == null) return@onResult
                        val listBeans = storeBean.products
                        if (listBeans != null && listBeans.isNotEmpty()) {
                            mBinding.emptyText.visibility = View.GONE
                            mBinding.recyclerView.visibility = View.VISIBLE

                            // toMutableList makes a separate list, so loadMoreStore appends to
                            // products and not to the list the adapter received here.
                            products = storeBean.products.toMutableList()
                            mAdapter.setList(storeBean.products)
                        } else {
                            mBinding.emptyText.visibility = View.VISIBLE
                            mBinding.recyclerView.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }

    /**
     * Unlike getDYStoreList, a parse error here falls through to the null check instead of
     * returning early. That way every failure path lowers page and clears loadingMore, so
     * scrolling can retry.
     */
    private fun loadMoreStore() {
        DataRepository.instance.submitJsonData(
            JsonUtils.toJSONString(commonBean),
            stringCallback {
                onResult { resultData ->
                    if (resultData.isSuccess) {
                        val storeBean = try {
                            GsonFactory.getGson().fromJson<DYStoreResultBean>(
                                resultData.data,
                                object : TypeToken<DYStoreResultBean>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (storeBean == null) {
                            page--
                            loadingMore = false
                            return@onResult
                        }
                        // New items are appended, and then the whole accumulated list is handed to
                        // the adapter, not just the new page.
                        products?.addAll(storeBean.products)
                        mAdapter.setList(products)
                        loadingMore = false
                    } else {
                        // A non-success result undoes the page increment made in the scroll
                        // listener.
                        page--
                        loadingMore = false
                    }
                }
            }
        )
    }

    /*当前页的签名请求体*/
    private val commonBean: DYCommonBean
        get() {
            // Each read of this property builds a new body with its own timestamp, nonce and
            // signature, so the two load methods never reuse a signature.
            val registerId = GmAdConfig.appId
            val appId = if (registerId == null || StringUtils.isEmpty(registerId)) "123" else registerId
            // page is read at access time, so after two load-mores the value here is 3. Each
            // request asks for 20 items.
            val payload = DYStoreBean(page, 20)
            val timestamp = System.currentTimeMillis() / 1000
            val nonce = UUID.randomUUID().toString()
            val signature =
                com.bytedance.sdk.commonsdk.biz.proguard.sign.SignUtils.sign(
                    appId, JsonUtils.toJSONString(payload), timestamp, nonce
                )
            return DYCommonBean(appId, timestamp, signature, nonce, JsonUtils.toJSONString(payload))
        }
}
