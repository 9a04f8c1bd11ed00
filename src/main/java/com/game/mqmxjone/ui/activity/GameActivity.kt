/*
 * Sets up the game screen from the shared game info: it keeps that info's landscape flag, then
 * locks the screen orientation and shows the game full screen. initView depends on orientation
 * already having been set by readArguments.
 */
package com.game.mqmxjone.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.game.mqmxjone.R
import com.game.mqmxjone.ui.base.BaseActivity
import com.tiamosu.databinding.page.DataBindingConfig

class GameActivity : BaseActivity() {


    var orientation:Int=  0


    override fun readArguments(savedInstanceState: Bundle?) {
        super.readArguments(savedInstanceState)

        val value = sharedViewModel.gameInfo.value
        // A missing game info or flag yields 0, which initView treats as portrait.
        orientation=value?.is_landscape?:0
    }

    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(R.layout.activity_game)

    }

    override fun initView(rootView: View?) {
        super.initView(rootView)




        // Only 1 selects landscape; any other value, for example 0 or 2, gives portrait.
        if (orientation==1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)

        }


        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The window's system UI flags make the navigation bar hide in immersive mode.
        window.attributes = window.attributes.apply {
            systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    override fun initEvent() {

    }


    }
