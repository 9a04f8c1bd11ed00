/*
 * Stand-in for the fly framework's response model (see FlyHttp.kt): the converted body, or the
 * exception the request ended with.
 */
package com.tiamosu.fly.http.model

class Response<T> {
    var body: T? = null
    var exception: Throwable? = null
}
