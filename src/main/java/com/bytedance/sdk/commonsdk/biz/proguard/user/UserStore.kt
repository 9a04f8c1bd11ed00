/*
 * Keeps the logged-in user's profile, token and IP location in MmkvStore under fixed keys. Login
 * state comes from the token alone. clearUser resets the local cache and also clears AppLog and
 * the app-wide SharedViewModel.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.user

import com.bytedance.applog.AppLog
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.game.mqmxjone.bean.IpLocationBean
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.info.UserInfo
import com.tiamosu.navigation.scope.ApplicationInstance

/**
 * 用户与鉴权缓存（用户对象、TOKEN、IP 归属地）。
 */
object UserStore {
    const val USER_INFO_KEY = "USER_INFO"
    const val TOKEN_KEY = "USER_TOKEN"
    const val IP_LOCATION_KEY = "USER_IPLOCATION"
    const val USER_ID_KEY = "USER_ID"

    fun getUserInfo(): UserInfo? = MmkvStore.getObject<UserInfo>(USER_INFO_KEY)
    fun getIpLocation(): IpLocationBean? = MmkvStore.getObject<IpLocationBean>(IP_LOCATION_KEY)
    /**
     * A missing token reads as an empty string, so isLoggedIn stays false until setToken stores a
     * non-empty value.
     */
    fun getToken(): String? = MmkvStore.getString(TOKEN_KEY, "")

    fun isLoggedIn(): Boolean = !StringUtils.isEmpty(getToken())

    /**
     * Null is replaced by a default-constructed object, so clearing stores an empty UserInfo
     * instead of removing the key; setToken below passes null through instead.
     */
    fun setUserInfo(value: UserInfo?) = MmkvStore.putObject(USER_INFO_KEY, value ?: UserInfo())
    fun setIpLocation(value: IpLocationBean?) = MmkvStore.putObject(IP_LOCATION_KEY, value ?: IpLocationBean())
    fun setToken(value: String?) = MmkvStore.putString(TOKEN_KEY, value)
    fun clearUser() {
        setUserInfo(null)
        setToken(null)
        // Also clears the AppLog user unique ID and the app-wide user along with the local user and token.
        AppLog.setUserUniqueID(null)
        ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java).userInfo.value = null
    }
}
