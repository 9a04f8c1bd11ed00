/*
 * Turns four taps on the login page into LiveData signals. Each click handler sets its own field
 * to true, and the page observes those fields to react. No handler reads state or checks order, so
 * repeated taps just write true again.
 */
package com.game.mqmxjone.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tornebex.common.base.CommonViewModel

class WxLoginViewModel : CommonViewModel() {
    /**
     * Each click handler only sets its LiveData to true; the page observes that same instance.
     */
    val oneself: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //隐私管理
    val checkPrivacy: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //微信登录
    val wxLogin: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //勾选用户协议
    val changeCheckBoxState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun onOneselfClick(view:View){
        oneself.value = true
    }
    
    fun onCheckPrivacyClick(view: View) {
        checkPrivacy.value = true
    }

    fun onWxLoginClick(view: View) {
        wxLogin.value = true
    }

    /**
     * Only a click signal is sent; the checkbox's own state is not passed along.
     */
    fun onChangeCheckBoxStateClick(view: View) {
        changeCheckBoxState.value = true
    }

}
