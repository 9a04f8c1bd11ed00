/* Plain stand-in for the drama SDK's token request settings (vendor SDK, not available). */
package com.bytedance.sdk.djx.net.api;

import java.util.Map;

public class TokenApiConfig {
    public String did;
    public String localDid;
    public String devInfoAppid;
    public String sdkName;
    public String bindDidSpName;
    public String hostWithPath;
    public String siteId;
    public Object postBuilder;
    public Map<String, String> netClientCommonParams;
}
