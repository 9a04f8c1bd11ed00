/*
 * Every field has a default, so a failure can be built from its exception alone, and it then reads
 * code 0.
 */
package com.tornebex.common.data.bean

import com.tiamosu.fly.http.model.Response
import org.json.JSONObject

/**
 * One request's result in the server's {"code", "msg", "data"} envelope; data holds the JSON text
 * of the data field. A success is the server's own success (code 200, as the screens test it); a
 * request that failed (no answer, or an answer that is no envelope) carries its exception.
 */
data class ResultResponse(
    val code: Int = 0,
    val msg: String = "",
    val data: String? = null,
    val exception: Throwable? = null,
    val response: Response<String>? = null
) {
    /**
     * Both conditions are needed: code 200 with an exception set is still a failure.
     */
    val isSuccess: Boolean
        get() = exception == null && code == 200

    /** The data field as an object, or with [raw] the whole answer (services without the envelope). */
    fun getJSONObj(raw: Boolean): JSONObject? = try {
        // Null text becomes "", which JSONObject rejects. So missing data, non-object JSON such as
        // an array, and malformed text all return null.
        JSONObject((if (raw) response?.body else data) ?: "")
    } catch (e: Exception) {
        null
    }
}
