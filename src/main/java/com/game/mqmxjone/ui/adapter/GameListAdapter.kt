/*
 * Binds game rows with an icon, name, date, download count and a yellow star rating. Each row's
 * action reads download or launch, depending on whether game_key matches an installed package. The
 * list given to setAppList is read on every bind, and convert writes isDownload back onto the
 * bean.
 */
package com.game.mqmxjone.ui.adapter

import android.content.pm.ResolveInfo
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.style.ForegroundColorSpan
import com.tornebex.common.ext.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.GameListBean
import com.game.mqmxjone.databinding.ItemGameListBinding

class GameListAdapter : BaseQuickAdapter<GameListBean, BaseDataBindingHolder<ItemGameListBinding>>(R.layout.item_game_list) {
    private val starText = "★"
    private var installedApps: List<ResolveInfo> = ArrayList()

    fun setAppList(appList: List<ResolveInfo>) {
        installedApps = appList
    }

    override fun convert(holder: BaseDataBindingHolder<ItemGameListBinding>, item: GameListBean) {
        holder.dataBinding?.apply {
            gameListIcon.loadImage(item.game_icon)
            gameListText4.text = item.name
            gameListText6.text = item.create_time
            gameListText2.text = item.reg_num_total.toString()+"下载"

            var sb = ""
            // One star is added per point of score, so a score of 3 yields "★★★", and a score of
            // zero or less yields an empty string.
            for (x in 0 until item.score ) {//循环
                sb += starText;
            }
            val ss = SpannableString(sb)
            ss.setSpan(ForegroundColorSpan(Color.YELLOW), 0, sb.length, SPAN_EXCLUSIVE_INCLUSIVE)//颜色
            gameListText5.setText(ss)

            gameListText1.text = "下载"
            item.isDownload = true
            // The return leaves convert itself at the first package matching game_key, keeping
            // "启动" and isDownload false. Without a match, every pass resets the row to download.
            installedApps.forEach {
                if (it.activityInfo.packageName == item.game_key) {
                    gameListText1.text = "启动"
                    item.isDownload = false
                    return
                } else {
                    gameListText1.text = "下载"
                    item.isDownload = true
                }

            }
        }
    }

}
