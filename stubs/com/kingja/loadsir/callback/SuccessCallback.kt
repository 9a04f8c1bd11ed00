// Stand-in for LoadSir's SuccessCallback (an AAR not reachable here): the state that shows the content.
package com.kingja.loadsir.callback

class SuccessCallback : Callback() {
    override fun onCreateView(): Int = 0
}
