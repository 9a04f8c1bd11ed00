package com.game.mqmxjone.info

import androidx.annotation.Keep

/**
 * The game's settings from Game/getGame (gamekey = the app's package): its page, WeChat sign-in
 * keys, draw windows, which ads run with which slot ids, and which menu entries show.
 */
@Keep
data class GameInfo(
    val id: Long = 0,
    val game_url: String = "",
    val is_landscape: Int = 0,
    val wx_appid: String = "",
    val wx_secert: String = "",
    val wx_share_url: String = "",
    val wxlogin_bg: String = "",
    val game_bg: String = "",
    val game_unionfcm: String = "",
    val raffle_cont: String = "",
    val star_countdown: Int = 8,
    val over_countdown: Int = 15,
    val star_countdown2: Int = 8,
    val over_countdown2: Int = 15,
    val is_full_game: Int = 0,
    val status: Int = 0,
    val ad_status: Int = 0,
    val game_ad_app_id: String = "",
    val game_app_name: String = "",
    val ad_incentive_video_status: Int = 0,
    val ad_incentive_video_code_id: String = "",
    val ad_open_screen_video_status: Int = 0,
    val ad_open_screen_video_code_id: String = "",
    val ad_plaque_status: Int = 0,
    val ad_plaque_code_id: String = "",
    val ad_banner_status: Int = 0,
    val ad_banner_code_id: String = "",
    val ad_full_screen_video_status: Int = 0,
    val ad_full_screen_video_code_id: String = "",
    val is_app_exchange: Int = 0,
    val is_app_invite: Int = 0,
    val is_app_raffle: Int = 0,
    val is_app_notice: Int = 0,
    val is_app_daytask: Int = 0,
    val is_app_kefu: Int = 0,
    val is_app_kefu_url: String = "",
    val is_douyin_shop: Int = 0
)
