/*
 * Stand-ins for the fly framework's request builders (see FlyHttp.kt): one per HTTP method.
 */
package com.tiamosu.fly.http.request

import com.tiamosu.fly.http.request.base.BaseRequest

class GetRequest(url: String) : BaseRequest<GetRequest>(url, "GET")

class PostRequest(url: String) : BaseRequest<PostRequest>(url, "POST")

class PutRequest(url: String) : BaseRequest<PutRequest>(url, "PUT")
