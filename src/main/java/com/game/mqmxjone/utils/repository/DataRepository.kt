package com.game.mqmxjone.utils.repository

import com.bytedance.sdk.commonsdk.biz.proguard.user.Oooo000
import com.bytedance.sdk.commonsdk.biz.proguard.api.OooOOO0
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.Callback

import io.reactivex.rxjava3.disposables.Disposable

class DataRepository : OooOOO0 {

    companion object {
        val instance: DataRepository by lazy { DataRepository() }
    }

    override fun <T : Any> OooO(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/User/getReferrerList")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooO00o(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/logout")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooO0O0(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Lottery/raffleStatisticsNum")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooO0OO(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Lottery/countDown")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute  (callback)
    }

    override fun <T : Any> OooO0Oo(
        timeInfo: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Online/add")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .upJson(timeInfo)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooO0o(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Address/lists")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooO0o0(
        luckyAppInfoAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/storeUserData")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("isNewVersion",isNewVersion)
            .upJson(luckyAppInfoAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooO0oO(
        exchange_good_id: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Good/getExchangeGood")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("exchange_good_id",exchange_good_id)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooO0oo(ip: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://opendata.baidu.com/api.php?")
            .params("query", ip)
            .params("resource_id", "6006")
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOO0(
        gameKey: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Version/getVersion")
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOO0O(size: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Record/lists")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOO0o(nextTime: Long, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Lottery/setcountDown")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("nextTime",nextTime.toString())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOOO(wxInfo: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/weixinlogin")
            .upJson(wxInfo)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOOO0(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/User/getDistributionIncome")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOOOO(
        userDeviceAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/storeUserDevices")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("isNewVersion",isNewVersion)
            .upJson(userDeviceAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOOOo(
        gameKey: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Game/getGame")
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOOo(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Online/ucenter")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOOo0(
        aes: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Lottery/raffleStatistics2_more")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOOoo(
        exchangeAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Record/add")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("isNewVersion",isNewVersion)
            .upJson(exchangeAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOo(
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

    override fun <T : Any> OooOo0(
        aes: String,
        network_status: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Lottery/raffleStatisticsFail2")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("network_status",network_status)
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOo00(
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

    override fun <T : Any> OooOo0O(
        deviceToken: String,
        network_status: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Risk/checkRiskIdentification")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("token",deviceToken)
            .params("network_status",network_status)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOo0o(
        modifyPwdAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.put("http://api.lottery-app.example/index.php?s=/api/User/resetpwd")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("isNewVersion",isNewVersion)
            .upJson(modifyPwdAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOoO(
        realAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/real")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("isNewVersion",isNewVersion)
            .upJson(realAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOoO0(
        aes: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Lottery/raffleStatistics2")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOoOO(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Good/lists")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOoo(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/User/getUserInfo")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOoo0(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Lottery/clickLottery")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("is_ziying","1")
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOooO(callback: Callback<T>): Disposable? {
        return FlyHttp.get("http://api.lottery-app.example/index.php?s=/api/Address/conditionQuery")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> OooOooo(jsonStr: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://ecom.pangolin-sdk-toutiao.com/product/link")
            .headers("Content-Type","application/json")
            .upJson(jsonStr)
            .build()
            .execute(callback)
    }

    override fun <T : Any> Oooo0(userId: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Risk/ban")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("user_id",userId)
            .build()
            .execute(callback)
    }

    override fun <T : Any> Oooo000(callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/getUserGameInfo")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .build()
            .execute(callback)
    }

    override fun <T : Any> Oooo00O(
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

    override fun <T : Any> Oooo00o(jsonStr: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://ecom.pangolin-sdk-toutiao.com/product/search")
            .headers("Content-Type","application/json")
            .upJson(jsonStr)
            .build()
            .execute(callback)
    }

    override fun <T : Any> Oooo0O0(mobileAes: String, callback: Callback<T>): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/mobilebind")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .upJson(mobileAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any> Oooo0OO(
        verificationLoginAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/User/verificationLogin")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("isNewVersion",isNewVersion)
            .upJson(verificationLoginAes)
            .build()
            .execute(callback)
    }

    override fun <T : Any> Oooo0o0(
        addAddressAes: String,
        isNewVersion: String,
        callback: Callback<T>
    ): Disposable? {
        return FlyHttp.post("http://api.lottery-app.example/index.php?s=/api/Address/add")
            .headers("token", Oooo000.OooO00o.OooO0OO())
            .params("isNewVersion",isNewVersion)
            .upJson(addAddressAes)
            .build()
            .execute(callback)
    }
}
