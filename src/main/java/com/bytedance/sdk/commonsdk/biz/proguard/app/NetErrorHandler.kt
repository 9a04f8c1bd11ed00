/*
 * Turns a failed network call's Throwable into a message string for the user, taken from
 * resources. getErrorMessage picks the message by exception type and hands HttpException to
 * getHttpErrorMessage. Only the RuntimeException branch can return the exception's own text
 * instead of a resource string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.app

import com.tornebex.common.R
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.getString
import retrofit2.HttpException

object NetErrorHandler {
    /** 401：未授权的操作 */
    const val UNAUTHORIZED = 401
    /** 403：被禁止的请求 */
    const val FORBIDDEN = 403
    /** 404：请求地址不存在 */
    const val NOT_FOUND = 404
    /** 408：请求超时 */
    const val REQUEST_TIMEOUT = 408
    /** 500：服务器内部错误 */
    const val SERVER_ERROR = 500
    /** 502：网关错误 */
    const val BAD_GATEWAY = 502
    /** 503：服务不可用 */
    const val SERVICE_UNAVAILABLE = 503
    /** 504：网关超时 */
    const val GATEWAY_TIMEOUT = 504

    fun getHttpErrorMessage(httpException: HttpException): String {
        // Both branches return the same service-timeout string, so a 404, a 503 and an unlisted
        // code such as 418 all give the same message.
        return when (httpException.code()) {
            UNAUTHORIZED,
            FORBIDDEN,
            NOT_FOUND,
            REQUEST_TIMEOUT,
            GATEWAY_TIMEOUT,
            SERVER_ERROR,
            BAD_GATEWAY,
            SERVICE_UNAVAILABLE -> R.string.common_net_connect_service_timeout.getString()
            else -> R.string.common_net_connect_service_timeout.getString()
        }
    }

    /**
     * A null t matches no type and reaches the else branch, so it yields the connect-failed or
     * request-failed string depending on connectivity.
     */
    fun getErrorMessage(t: Throwable?): String {
        // Order matters because when takes the first matching type. ClassCastException,
        // NullPointerException and Gson's JsonParseException family are all RuntimeExceptions, so
        // they must stay above the RuntimeException branch or they would return their raw message
        // instead.
        return when (t) {
            is HttpException -> {
                // 处理HTTP错误
                NetErrorHandler.getHttpErrorMessage(t)
            }
            is org.json.JSONException,
            is com.google.gson.JsonParseException,
            is com.google.gson.JsonSyntaxException,
            is java.text.ParseException,
            is java.io.NotSerializableException -> {
                // 解析错误（JSON解析、序列化等）
                R.string.common_net_request_failed.getString()
            }
            is ClassCastException -> {
                // 类型转换异常
                R.string.common_net_request_failed.getString()
            }
            is java.net.ConnectException -> {
                // 网络连接失败
                R.string.common_net_connect_failed.getString()
            }
            is java.net.SocketTimeoutException -> {
                // 网络请求超时
                R.string.common_net_request_timeout.getString()
            }
            is javax.net.ssl.SSLHandshakeException,
            is java.net.UnknownHostException -> {
                // 网络相关错误
                R.string.common_net_connect_failed.getString()
            }
            is NullPointerException -> {
                // 空指针异常
                R.string.common_net_request_failed.getString()
            }
            is RuntimeException -> {
                // 处理运行时异常，优先使用异常信息
                t.message ?: R.string.common_net_abnormal_operation.getString()
            }
            else -> {
                // 未知错误
                if (!NetworkUtils.isConnected()) {
                    // 先检查网络是否可用
                    R.string.common_net_connect_failed.getString()
                } else {
                    // Reached only for unlisted non-runtime exceptions, such as a plain
                    // IOException, while the device reports a connection.
                    R.string.common_net_request_failed.getString()
                }
            }
        }
    }
}
