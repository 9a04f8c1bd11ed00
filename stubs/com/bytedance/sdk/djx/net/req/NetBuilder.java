/* Plain stand-in for the drama SDK's request builder base (vendor SDK, not available). */
package com.bytedance.sdk.djx.net.req;

public class NetBuilder {
}
