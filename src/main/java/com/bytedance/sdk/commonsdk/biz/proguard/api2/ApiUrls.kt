/*
 * Splits the API root into host and routing prefix, joined into apiUrl.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.api2

object ApiUrls {
    const val baseUrl: String = "http://api.backend.example/index.php?"
    const val apiPath: String = "s=/api/"
    const val apiUrl: String = baseUrl + apiPath
}
