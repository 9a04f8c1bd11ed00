/* Plain stand-in for the drama SDK's response (vendor SDK, not available). */
package com.bytedance.sdk.djx.net.req;

public class NetResponse {
}
