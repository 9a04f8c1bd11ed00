/* Stand-in for LoadSir's Transport (tiamosu fork, 3 arguments; an AAR not reachable here). */
package com.kingja.loadsir.core

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback

interface Transport {
    fun order(context: Context, view: View?, callback: Callback)
}
