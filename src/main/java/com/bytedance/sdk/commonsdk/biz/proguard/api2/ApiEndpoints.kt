/*
 * Collects the backend endpoint URLs as compile-time string constants. Nearly every entry is
 * ApiUrls.apiUrl followed by a Controller/action path, so all of them share one host and the
 * "s=/api/" routing query, and callers append any further parameters themselves. The last two
 * entries stand apart: one is a full external URL and one points at a bundled asset file.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.api2

object ApiEndpoints {
    /**
     * Because ApiUrls.apiUrl is itself const, this concatenation is folded at compile time: login
     * becomes baseUrl + "s=/api/" + "User/login", and callers are compiled with that inlined
     * string.
     */
    const val login: String = ApiUrls.apiUrl + "User/login"
    const val verificationLogin: String = ApiUrls.apiUrl + "User/verificationLogin"
    const val mobileLogin: String = ApiUrls.apiUrl + "User/mobilelogin"
    const val weixinLogin: String = ApiUrls.apiUrl + "User/weixinlogin"
    const val sms: String = ApiUrls.apiUrl + "Sms/sms"

    const val logout: String = ApiUrls.apiUrl + "User/logout"

    const val onlineAdd: String = ApiUrls.apiUrl + "Online/add"
    const val ucenter: String = ApiUrls.apiUrl + "Online/ucenter"

    const val userInfo: String = ApiUrls.apiUrl + "User/getUserInfo"
    const val realName: String = ApiUrls.apiUrl + "User/real"
    const val mobileBind: String = ApiUrls.apiUrl + "User/mobilebind"
    const val referrerList: String = ApiUrls.apiUrl + "User/getReferrerList"
    const val resetPassword: String = ApiUrls.apiUrl + "User/resetpwd"

    const val game: String = ApiUrls.apiUrl + "Game/getGame"
    const val clickLottery: String = ApiUrls.apiUrl + "Lottery/clickLottery"
    /**
     * The path strings go into the URL verbatim, so their mixed casing and the underscore in
     * raffleStatistics2_more are exactly what the server receives.
     */
    const val raffleStatistics2: String = ApiUrls.apiUrl + "Lottery/raffleStatistics2"
    const val raffleStatistics2More: String = ApiUrls.apiUrl + "Lottery/raffleStatistics2_more"
    const val raffleStatisticsNum: String = ApiUrls.apiUrl + "Lottery/raffleStatisticsNum"
    const val raffleStatisticsFail2: String = ApiUrls.apiUrl + "Lottery/raffleStatisticsFail2"

    const val recordAdd: String = ApiUrls.apiUrl + "Record/add"
    const val recordList: String = ApiUrls.apiUrl + "Record/lists"

    const val addressList: String = ApiUrls.apiUrl + "Address/lists"
    const val addressAdd: String = ApiUrls.apiUrl + "Address/add"
    const val addressConditionQuery: String = ApiUrls.apiUrl + "Address/conditionQuery"

    const val goodList: String = ApiUrls.apiUrl + "Good/lists"
    const val exchangeGood: String = ApiUrls.apiUrl + "Good/getExchangeGood"

    const val userGameInfo: String = ApiUrls.apiUrl + "User/getUserGameInfo"
    const val distributionIncome: String = ApiUrls.apiUrl + "User/getDistributionIncome"

    const val countDown: String = ApiUrls.apiUrl + "Lottery/countDown"
    const val setCountDown: String = ApiUrls.apiUrl + "Lottery/setcountDown"

    const val storeUserData: String = ApiUrls.apiUrl + "User/storeUserData"
    const val storeUserDevices: String = ApiUrls.apiUrl + "User/storeUserDevices"

    const val version: String = ApiUrls.apiUrl + "Version/getVersion"

    const val riskBan: String = ApiUrls.apiUrl + "Risk/ban"
    const val checkRiskIdentification: String = ApiUrls.apiUrl + "Risk/checkRiskIdentification"

    /**
     * Not built from apiUrl; it is already a full URL ending in "?", so query parameters are
     * appended directly after it.
     */
    const val baiduOpenData: String = "http://opendata.baidu.com/api.php?"
    const val privacyHtml: String = "file:///android_asset/privacy.html"
}
