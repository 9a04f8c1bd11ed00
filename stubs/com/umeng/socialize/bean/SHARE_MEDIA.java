/* Plain stand-in for the Umeng share SDK's platform names (a vendor SDK that can't be had here). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE }
