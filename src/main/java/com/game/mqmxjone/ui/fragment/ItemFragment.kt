/*
 * Shows one of two lists in a RecyclerView, chosen by the constructor's position: exchangeable
 * items in a two-column grid, or the user's exchange records. initView picks the adapter and
 * starts the matching load. Each load parses the callback's JSON data into a bean list and either
 * fills the adapter or swaps in the empty view. initEvent reads the stored items list, so clicks
 * only open ExchangeChildActivity once a non-empty exchange list has loaded.
 */
package com.game.mqmxjone.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.stringCallback
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.setItemClickDebounce
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.ExChangeItemBean
import com.game.mqmxjone.bean.ExChangeMyItemBean
import com.game.mqmxjone.databinding.FragmentItemBinding
import com.game.mqmxjone.ui.activity.ExchangeChildActivity
import com.game.mqmxjone.ui.adapter.ExChangeAdapter
import com.game.mqmxjone.ui.adapter.ExChangeMyAdapter
import com.game.mqmxjone.ui.base.BaseFragment
import com.game.mqmxjone.utils.repository.DataRepository
import com.google.gson.Gson
import com.tiamosu.databinding.delegate.dataBindingDelegate
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * position 0 selects the exchange item list; any other value selects the records list.
 */
class ItemFragment(private val position: Int) : BaseFragment() {

    private val binding: FragmentItemBinding by dataBindingDelegate()

    /**
     * Both adapters are lazy, so only the one that initView attaches is built, apart from
     * exChangeAdapter, which initEvent always touches.
     */
    private val exChangeAdapter by lazy { ExChangeAdapter() }
    private val exChangeMyAdapter by lazy { ExChangeMyAdapter() }

    private var pageSize: Int = 20
    private var page: Int = 0

    /**
     * Kept so the click handler can turn an adapter index back into a bean; it is set only by a
     * successful, non-empty load.
     */
    private var items: List<ExChangeItemBean>? = null
    private var myItems: List<ExChangeMyItemBean>? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_item)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        if (position == 0){
            binding.recyclerView.initRecyclerView(GridLayoutManager(context, 2), exChangeAdapter)
            loadExChange()
        }else{
            // No layout manager is passed here, so the records list uses whatever initRecyclerView
            // defaults to.
            binding.recyclerView.initRecyclerView(bindAdapter = exChangeMyAdapter)
            loadExChangeMy()
        }
    }

    override fun initEvent() {
        super.initEvent()
        // This lambda's position is the clicked adapter index and shadows the constructor's
        // position. Clicking index 3 sends items[3].id and items[3].name as extras.
        exChangeAdapter.setItemClickDebounce { _, _, position ->
            startActivity(Intent(requireActivity(), ExchangeChildActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("EXCHANGE_ID", items?.getOrNull(position)?.id!!)
                    putString("EXCHANGE_NAME", items?.getOrNull(position)?.name)
                })
            })
        }
    }

    //请求兑换时光币数据
    private fun loadExChange() {
        MainThread2.runAsync {
            DataRepository.instance.getMineInfo(stringCallback {
                onResult {
                    if (it.isSuccess) {
                        val data_list = Gson().fromJson<List<ExChangeItemBean>>(
                            it.data, object : TypeToken<List<ExChangeItemBean>>() {}.type
                        )
                        // A result that is not a success changes neither view, so whatever was
                        // visible before stays on screen.
                        if (data_list.isEmpty()) {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        } else {
                            binding.emptyView.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                            items = data_list
                            exChangeAdapter.setList(data_list)
                        }
                    }
                }
            })
        }
    }

    //我的兑换记录的数据
    private fun loadExChangeMy() {
        MainThread2.runAsync {
            // pageSize goes out as the string "20"; page is not sent with the request.
            DataRepository.instance.getListBySize(pageSize.toString(), stringCallback {
                onResult {
                    if (it.isSuccess) {
                        val data_list = Gson().fromJson<List<ExChangeMyItemBean>>(
                            it.data, object : TypeToken<List<ExChangeMyItemBean>>() {}.type
                        )
                        if (data_list.isEmpty()) {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        } else {
                            binding.emptyView.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                            myItems = data_list
                            exChangeMyAdapter.setList(data_list)
                        }
                    }
                }
            })
        }
    }

    /**
     * Nothing is observed here; all data reaches the views through the load callbacks.
     */
    override fun createObserver() {

    }

}
