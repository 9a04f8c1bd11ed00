/*
 * Both entries share one package name, so an install check by package name gives the same answer
 * for both platforms.
 */
package com.tornebex.common.utils.umeng

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 友盟分享/授权平台：应用包名与对应的友盟平台
 */
enum class UMPlatform(val packageName: String, val thirdParty: SHARE_MEDIA) {
    WECHAT("com.tencent.mm", SHARE_MEDIA.WEIXIN),
    CIRCLE("com.tencent.mm", SHARE_MEDIA.WEIXIN_CIRCLE)
}
