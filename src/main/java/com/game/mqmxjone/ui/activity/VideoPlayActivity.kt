/*
 * Reads play_url, click_url and tip from the start intent, plays the video and updates a
 * seconds-left label once a second. The activity finishes itself when playback completes. The
 * player is paused, resumed and released along with the activity's lifecycle.
 */
package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.ActivityVideoPlayBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import xyz.doikki.videoplayer.player.VideoView

/**
 * 自定义广告视频页：播放 play_url，右上角显示剩余秒数，"查看详情"（或 tip）打开 click_url；
 * 播放结束或返回即关闭，调用方在 onActivityResult 里按看完广告处理。
 */
class VideoPlayActivity : BaseActivity() {
    private val binding by activityViewBinding<ActivityVideoPlayBinding>()
    private var clickUrl: String? = null

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_video_play)

    override fun initView(rootView: View?) {
        super.initView(rootView)
        clickUrl = intent.getStringExtra("click_url")
        // A null or empty tip keeps the label that checkDetail has in the layout.
        intent.getStringExtra("tip")?.takeIf { it.isNotEmpty() }?.let { binding.checkDetail.text = it }
        binding.player.addOnStateChangeListener(object : VideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}

            override fun onPlayStateChanged(playState: Int) {
                // Only the completed state matters here, and every other play state is ignored.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) finish()
            }
        })
        // Without play_url the player is never given a source or started.
        intent.getStringExtra("play_url")?.let {
            binding.player.setUrl(it)
            binding.player.start()
        }
        showSeconds()
    }

    override fun initEvent() {
        binding.audioIv.setOnClickListener { binding.player.setMute(!binding.player.isMute) }
        binding.checkDetail.setOnClickListener {
            // A null or empty click_url makes the tap do nothing. Otherwise the system picks an
            // app to handle ACTION_VIEW.
            clickUrl?.takeIf { it.isNotEmpty() }?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }

    private fun showSeconds() {
        // E.g. duration 30000 ms at position 12400 ms gives 17600 / 1000 = 17, shown as 17s.
        // coerceAtLeast keeps the value from going negative.
        val left = (binding.player.duration - binding.player.currentPosition).coerceAtLeast(0) / 1000
        binding.secondTv.text = "${left}s"
        postDelayed({ showSeconds() }, 1000)
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.resume()
    }

    override fun onDestroy() {
        binding.player.release()
        super.onDestroy()
    }
}
