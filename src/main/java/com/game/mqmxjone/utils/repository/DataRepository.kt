/*
 * Wraps each backend HTTP call in one method that builds a request with the FlyHttp builder and
 * hands it a Callback from the caller. Every method takes the same path: pick the verb and
 * endpoint, add the session token header from UserStore where the route needs one, add query or
 * form parameters and an optional raw JSON body, then build and execute. The response type T is
 * set entirely by the Callback the caller passes, so all parsing happens outside this class. No
 * state is kept between calls, and the returned Disposable is the caller's handle on the request
 * in flight.
 */
package com.game.mqmxjone.utils.repository

import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.Callback

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no fields, so every instance would behave the same; callers reach it through instance.
 */
class DataRepository {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the first access from any thread creates
         * the single instance and every later access returns that same object.
         */
        val instance: DataRepository by lazy { DataRepository() }
    }

    /**
     * Sends an authenticated GET to the User referrer-list route with no parameters. The token is
     * read from UserStore each time this is called, so a token changed since an earlier call is
     * the one sent here.
     */
    fun <T : Any> getUserInfo(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/User/getReferrerList")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Authenticated POST to the User logout route with no parameters, so only the token header
     * tells the server which session ends.
     */
    fun <T : Any> destroyUser(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/logout")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Authenticated GET to the Lottery raffle statistics count route.
     */
    fun <T : Any> getHomeData(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Lottery/raffleStatisticsNum")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Authenticated GET to the Lottery countDown route; fetchNextTime posts to the matching
     * setcountDown route.
     */
    fun <T : Any> getBannerList(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Lottery/countDown")
            .headers("token", UserStore.getToken())
            .build()
            .execute  (callback)
    }

    /**
     * Posts timeInfo through upJson as a raw body, sent exactly as given, so the caller must pass
     * an already serialized JSON string.
     */
    fun <T : Any> reportTime(
        timeInfo: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Online/add")
            .headers("token", UserStore.getToken())
            .upJson(timeInfo)
            .build()
            .execute(callback)
    }

    /**
     * Authenticated GET to the Address list route.
     */
    fun <T : Any> getAddressList(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Address/lists")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Like the other methods that take isNewVersion, this sends that flag as a request parameter
     * beside a JSON body the caller builds, here luckyAppInfoAes.
     */
    fun <T : Any> storeUserData(
        luckyAppInfoAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/storeUserData")
            .headers("token", UserStore.getToken())
            .params("isNewVersion",isNewVersion)
            .upJson(luckyAppInfoAes)
            .build()
            .execute(callback)
    }

    /**
     * Authenticated GET that passes exchange_good_id as a query parameter to the Good
     * getExchangeGood route.
     */
    fun <T : Any> exchangeGood(
        exchange_good_id: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Good/getExchangeGood")
            .headers("token", UserStore.getToken())
            .params("exchange_good_id",exchange_good_id)
            .build()
            .execute(callback)
    }

    /**
     * The only call to an outside lookup service here; it sends no token, and passes ip as query
     * with a fixed resource_id, so the shape of the reply is set by that service.
     */
    fun <T : Any> queryIp(ip: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://opendata.baidu.com/api.php?")
            .params("query", ip)
            .params("resource_id", "6006")
            .build()
            .execute(callback)
    }

    /**
     * POST to the Version route keyed by gamekey with no token header, so it does not depend on a
     * stored session.
     */
    fun <T : Any> getGameInfo(
        gameKey: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Version/getVersion")
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    /**
     * Authenticated GET to the Record list route; size goes through as a string parameter,
     * unchanged.
     */
    fun <T : Any> getListBySize(size: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Record/lists")
            .headers("token", UserStore.getToken())
            .params("size", size)
            .build()
            .execute(callback)
    }

    /**
     * params takes strings, so nextTime is turned into text first; for example 1500L is sent as
     * 1500.
     */
    fun <T : Any> fetchNextTime(nextTime: Long, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Lottery/setcountDown")
            .headers("token", UserStore.getToken())
            .params("nextTime",nextTime.toString())
            .build()
            .execute(callback)
    }

    /**
     * Posts wxInfo as JSON to the User weixinlogin route with no token header.
     */
    fun <T : Any> bindWechat(wxInfo: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/weixinlogin")
            .upJson(wxInfo)
            .build()
            .execute(callback)
    }

    /**
     * Authenticated GET to the User distribution income route.
     */
    fun <T : Any> getTaskList(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/User/getDistributionIncome")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Same shape as storeUserData: posts userDeviceAes as JSON with isNewVersion to the User
     * storeUserDevices route.
     */
    fun <T : Any> storeUserDevices(
        userDeviceAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/storeUserDevices")
            .headers("token", UserStore.getToken())
            .params("isNewVersion",isNewVersion)
            .upJson(userDeviceAes)
            .build()
            .execute(callback)
    }

    /**
     * Unauthenticated GET of the Game route by gamekey; getGameInfo sends the same key by POST to
     * a different route.
     */
    fun <T : Any> getGameConfig(
        gameKey: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Game/getGame")
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    /**
     * Authenticated POST to the Online ucenter route with no body.
     */
    fun <T : Any> onlineUcenter(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Online/ucenter")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Posts the aes JSON built by the caller to the raffleStatistics2_more route; getDetailByAes
     * sends the same kind of body to the route without the suffix.
     */
    fun <T : Any> getDetailByAesMore(
        aes: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Lottery/raffleStatistics2_more")
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    /**
     * Posts exchangeAes as JSON with isNewVersion to the Record add route.
     */
    fun <T : Any> exchange(
        exchangeAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Record/add")
            .headers("token", UserStore.getToken())
            .params("isNewVersion",isNewVersion)
            .upJson(exchangeAes)
            .build()
            .execute(callback)
    }

    /**
     * Posts codeAes as JSON with isNewVersion to the Sms route with no token header.
     */
    fun <T : Any> verifyCode(
        codeAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Sms/sms")
            .upJson(codeAes)
            .params("isNewVersion",isNewVersion)
            .build()
            .execute(callback)
    }

    /**
     * Reports to the raffleStatisticsFail2 route, with network_status as a parameter next to the
     * JSON body aes.
     */
    fun <T : Any> reportNetwork(
        aes: String,
        network_status: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Lottery/raffleStatisticsFail2")
            .headers("token", UserStore.getToken())
            .params("network_status",network_status)
            .upJson(aes)
            .build()
            .execute(callback)
    }

    /**
     * Password login POST to the User login route; no token header is sent.
     */
    fun <T : Any> pwdLogin(
        pwdLoginAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/login")
            .params("isNewVersion",isNewVersion)
            .upJson(pwdLoginAes)
            .build()
            .execute(callback)
    }

    /**
     * Two values named token travel apart: the session token from UserStore goes in the header and
     * deviceToken in the request parameters, so swapping them would send each value to the wrong
     * place.
     */
    fun <T : Any> uploadDeviceToken(
        deviceToken: String,
        network_status: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Risk/checkRiskIdentification")
            .headers("token", UserStore.getToken())
            .params("token",deviceToken)
            .params("network_status",network_status)
            .build()
            .execute(callback)
    }

    /**
     * The only PUT in the class; it sends the token header, isNewVersion and the modifyPwdAes JSON
     * to the User resetpwd route.
     */
    fun <T : Any> modifyPassword(
        modifyPwdAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.put("http://api.lottery-app.example/index.php?s=/api/User/resetpwd")
            .headers("token", UserStore.getToken())
            .params("isNewVersion",isNewVersion)
            .upJson(modifyPwdAes)
            .build()
            .execute(callback)
    }

    /**
     * Posts realAes as JSON with isNewVersion to the User real route.
     */
    fun <T : Any> verifyRealName(
        realAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/real")
            .headers("token", UserStore.getToken())
            .params("isNewVersion",isNewVersion)
            .upJson(realAes)
            .build()
            .execute(callback)
    }

    /**
     * Posts the aes JSON to the raffleStatistics2 route.
     */
    fun <T : Any> getDetailByAes(
        aes: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Lottery/raffleStatistics2")
            .headers("token", UserStore.getToken())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    /**
     * Authenticated GET to the Good list route.
     */
    fun <T : Any> getMineInfo(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Good/lists")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Authenticated GET to the User getUserInfo route.
     */
    fun <T : Any> getRewardList(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/User/getUserInfo")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Authenticated POST to the Lottery clickLottery route; is_ziying is always sent as 1, so
     * callers cannot change it.
     */
    fun <T : Any> getNoticeList(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Lottery/clickLottery")
            .headers("token", UserStore.getToken())
            .params("is_ziying","1")
            .build()
            .execute(callback)
    }

    /**
     * Authenticated GET to the Address conditionQuery route.
     */
    fun <T : Any> getVersionInfo(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Address/conditionQuery")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Goes to an outside product host over HTTPS with an explicit JSON Content-Type header and no
     * session token; submitJsonData differs only in the route.
     */
    fun <T : Any> submitJson(jsonStr: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://ecom.pangolin-sdk-toutiao.com/product/link")
            .headers("Content-Type","application/json")
            .upJson(jsonStr)
            .build()
            .execute(callback)
    }

    /**
     * Authenticated POST to the Risk ban route, sending userId as user_id.
     */
    fun <T : Any> getUserByName(userId: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Risk/ban")
            .headers("token", UserStore.getToken())
            .params("user_id",userId)
            .build()
            .execute(callback)
    }

    /**
     * Authenticated POST to the User getUserGameInfo route.
     */
    fun <T : Any> getLogoutStatus(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/getUserGameInfo")
            .headers("token", UserStore.getToken())
            .build()
            .execute(callback)
    }

    /**
     * Mobile login POST sending loginAes and isNewVersion with no token header, unlike
     * loginByVerification, which does attach one.
     */
    fun <T : Any> login(
        loginAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/mobilelogin")
            .upJson(loginAes)
            .params("isNewVersion",isNewVersion)
            .build()
            .execute(callback)
    }

    /**
     * Same request as submitJson, sent to the search route on that host.
     */
    fun <T : Any> submitJsonData(jsonStr: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://ecom.pangolin-sdk-toutiao.com/product/search")
            .headers("Content-Type","application/json")
            .upJson(jsonStr)
            .build()
            .execute(callback)
    }

    /**
     * Authenticated POST of mobileAes to the User mobilebind route; unlike most methods with a
     * JSON body here, it takes no isNewVersion.
     */
    fun <T : Any> bindMobile(mobileAes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/mobilebind")
            .headers("token", UserStore.getToken())
            .upJson(mobileAes)
            .build()
            .execute(callback)
    }

    /**
     * Posts verificationLoginAes with isNewVersion to the User verificationLogin route, along with
     * whatever token UserStore returns at that moment.
     */
    fun <T : Any> loginByVerification(
        verificationLoginAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/verificationLogin")
            .headers("token", UserStore.getToken())
            .params("isNewVersion",isNewVersion)
            .upJson(verificationLoginAes)
            .build()
            .execute(callback)
    }

    /**
     * Posts addAddressAes as JSON with isNewVersion to the Address add route, in the same route
     * family that getAddressList reads.
     */
    fun <T : Any> addAddress(
        addAddressAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Address/add")
            .headers("token", UserStore.getToken())
            .params("isNewVersion",isNewVersion)
            .upJson(addAddressAes)
            .build()
            .execute(callback)
    }
}
