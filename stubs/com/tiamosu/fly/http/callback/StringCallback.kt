/*
 * Stand-in for the fly framework's StringCallback (see FlyHttp.kt): the body as text.
 */
package com.tiamosu.fly.http.callback

import okhttp3.ResponseBody

abstract class StringCallback : Callback<String>() {
    override fun convertResponse(body: ResponseBody): String = body.string()
}
