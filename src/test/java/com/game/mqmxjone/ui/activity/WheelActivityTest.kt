/*
 * Drives the lucky wheel screen under Robolectric against a local backend: each test signs a new
 * user in, walks from home to the wheel, taps the go button and then checks the screen, the
 * dialogs and what the backend recorded. openWheel and tapGo are the shared steps. Backend
 * settings must be configured before openWheel, so the wheel reads the countdown and ad settings
 * when it starts. Coin totals are checked by fetching the user info through DataRepository and
 * comparing it with the amounts parsed from the payout dialogs. That check works only because each
 * test uses its own phone number and so starts from zero coins.
 */
package com.game.mqmxjone.ui.activity

import android.view.View
import android.widget.TextView
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.game.mqmxjone.R
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.ui.view.WheelSurfView
import com.game.mqmxjone.utils.repository.DataRepository
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tornebex.common.ext.stringCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WheelActivityTest {
    /**
     * As a JUnit rule this field is created afresh with every test instance, so each test gets its
     * own backend server.
     */
    @get:Rule
    val backend = NoAdBackend()
    /**
     * The tests use this helper's idleUntil and await to run the main looper until a condition
     * holds or a callback answers.
     */
    private val user = SignedInUser.launch

    /** From the start: home, the mine tab's lucky wheel; returns the wheel once its draw count is in. */
    private fun openWheel(phone: String, signedIn: () -> Unit = {}): WheelActivity {
        // signedIn runs while this start path is built, before the wheel asks for its draw count,
        // so a test can change the user first, as useUpDraws does.
        val wheel = backend.open(WheelActivity::class.java, SignedInUser.fromHome(backend.server, phone, R.id.ll_lucky, signedIn)).get()
        // An empty draw-count text means the wheel's start-up request has not answered yet, and
        // the tests read that text right after.
        user.idleUntil { wheel.dataBinding.wheelTvLotteryNum.text.isNotEmpty() }
        return wheel
    }

    private fun tapGo(wheel: WheelActivity) {
        // Child 2 of the wheel view is what the tests tap as go; idling the main looper afterwards
        // runs the click's posted work, such as toasts and dialogs, before the caller looks at the
        // screen.
        wheel.dataBinding.wheelSurf.getChildAt(2).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aTapRunsTheRiskCheckPaysTheDrawAndStartsTheConfiguredCooldownWhichTheBackendKeepsForLaterTaps() {
        // With both countdown bounds at 2, the cooldown can only be 2 minutes, which is the 2 *
        // 60_000 = 120000 ms checked as delayMillis below.
        backend.server.configure("com.game.mqmxjone", "star_countdown2", 2)
        backend.server.configure("com.game.mqmxjone", "over_countdown2", 2)
        val wheel = openWheel("13800000041")
        // A new user starts the day with 10 draws, and one paid draw brings that to 9.
        assertEquals("您今天还有10次抽奖机会", wheel.dataBinding.wheelTvLotteryNum.text.toString())
        tapGo(wheel)
        // With ads off, the tap first shows the notAd hint, and only acknowledging it with the
        // know button leads on to the payout.
        SignedInUser.waitFor(wheel, wheel.getString(R.string.notAd_hint))
        SignedInUser.tap(wheel.window.decorView, wheel.getString(R.string.know))
        val shown = SignedInUser.waitFor(wheel, "恭喜你获得金币")
        // The amount is parsed from the dialog text: a message ending in 0.35 gives 0.35. Because
        // the account is new, that amount must equal the whole coin balance.
        val price = Regex("恭喜你获得金币([0-9.]+)").find(shown)!!.groupValues[1].toDouble()
        val info = user.await { done -> DataRepository.instance.getRewardList(stringCallback { onResult { done(it) } }) }
        assertEquals(price, GsonFactory.getGson().fromJson(info.data, UserInfo::class.java).coin.toDouble(), 0.001)
        assertEquals("您今天还有9次抽奖机会", wheel.dataBinding.wheelTvLotteryNum.text.toString())
        assertEquals(View.VISIBLE, wheel.dataBinding.wheelTvLuckyTime.visibility)
        assertEquals(2 * 60_000, wheel.delayMillis)
        // Getting appOpenTime back from cooldownAtBackend shows that the backend holds the same
        // cooldown value the wheel set.
        assertEquals(wheel.appOpenTime, SignedInUser.cooldownAtBackend(wheel.appOpenTime))

        // The confirm label is read from the coin dialog itself rather than hard-coded. Closing
        // the dialog lets the next tap reach the wheel, which during the cooldown only gives the
        // wait tip.
        SignedInUser.tap(wheel.window.decorView, wheel.findViewById<TextView>(R.id.coin_tvEnsure)!!.text.toString())
        tapGo(wheel)
        assertTrue(SignedInUser.texts(wheel).contains("请等待下次抽奖时间"))
        wheel.finish()

        // Opened again, the wheel takes the cooldown from the backend.
        val again = backend.open(WheelActivity::class.java).get()
        // The new wheel instance has none of the first one's local state, so an appOpenTime equal
        // to the first one's must have come from the backend.
        user.idleUntil { again.appOpenTime == wheel.appOpenTime }
        tapGo(again)
        assertTrue(SignedInUser.texts(again).contains("请等待下次抽奖时间"))
    }

    @Test
    fun withTheRewardAdOnATapSpinsToTheDrawnPrizeTheAdPaysAndEveryThirdRewardShowsTheInterstitial() {
        // A status of 1 turns the reward ad on, and setting all four countdown bounds to 0 gives a
        // zero-minute cooldown, so the loop can tap again at once.
        backend.server.configure("com.game.mqmxjone", "ad_incentive_video_status", 1)
        for (bound in listOf("star_countdown", "over_countdown", "star_countdown2", "over_countdown2")) {
            backend.server.configure("com.game.mqmxjone", bound, 0)
        }
        val wheel = openWheel("13800000046")
        val noAd = wheel.getString(R.string.notAd_hint)
        var coins = 0.0
        var adRewards = 0
        // The loop runs until three ad rewards are paid, because the interstitial is expected only
        // after the third; direct payouts do not add to the count.
        while (adRewards < 3) {
            user.idleUntil { wheel.adReward.isAdReady() } // the next reward ad has loaded
            Thread.sleep(2) // the cooldown of 0 minutes has passed
            // Each draw's answer replaces userLottery, so a new reference means the draw has
            // arrived, while the notAd hint means this tap went the other way.
            val drawn = wheel.userLottery
            tapGo(wheel)
            user.idleUntil { wheel.userLottery !== drawn || SignedInUser.texts(wheel).contains(noAd) }
            val spun = !SignedInUser.texts(wheel).contains(noAd)
            if (!spun) {
                // The app sends about one tap in twenty straight to the payout, without a spin or an ad.
                SignedInUser.tap(wheel.window.decorView, wheel.getString(R.string.know))
            } else {
                adRewards++
                repeat(250) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) } // the spin, frame by frame
                // lottery_key counts the 8 sectors from 1. For key 3 the sector index is 2, and
                // the disc's rotation plus 2 * 45 = 90 degrees must come to a multiple of 360,
                // which puts that sector under the pointer.
                val sector = wheel.userLottery.lottery_key.toInt() - 1
                assertEquals(0f, (wheel.dataBinding.wheelSurf.getChildAt(1).rotation + sector * 360f / 8) % 360f, 0.01f)
                // The receive button on the reward dialog leads into the reward ad, and closing
                // the ad is what brings the payout dialog.
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.wheel_reward_tvReceive)!!.performClick()
                SignedInUser.closeAd(wheel)
            }
            val shown = SignedInUser.waitFor(wheel, "恭喜你获得金币")
            coins += Regex("恭喜你获得金币([0-9.]+)").find(shown)!!.groupValues[1].toDouble()
            SignedInUser.tap(wheel.window.decorView, wheel.findViewById<TextView>(R.id.coin_tvEnsure)!!.text.toString())
            val interstitial = ArrayList<View>()
            // The interstitial is found by its close-ad content description. It must be present
            // after the third ad reward and absent after the first two.
            wheel.window.decorView.findViewsWithText(interstitial, "关闭广告", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            if (spun) assertEquals(if (adRewards == 3) 1 else 0, interstitial.size)
        }
        val info = user.await { done -> DataRepository.instance.getRewardList(stringCallback { onResult { done(it) } }) }
        // The backend balance must equal the sum of every payout parsed in the loop, the direct
        // ones included.
        assertEquals(coins, GsonFactory.getGson().fromJson(info.data, UserInfo::class.java).coin.toDouble(), 0.001)
    }

    @Test
    fun aTapWithNoDrawsLeftGetsTheTip() {
        // The draws are used up after sign-in and before the wheel loads, so the wheel starts at
        // 0.
        val wheel = openWheel("13800000043") { SignedInUser.useUpDraws() }
        assertEquals("您今天还有0次抽奖机会", wheel.dataBinding.wheelTvLotteryNum.text.toString())
        tapGo(wheel)
        assertTrue(SignedInUser.texts(wheel).contains("您今天的抽奖次数已用光，请明天再来！"))
    }

    @Test
    fun rapidTapsGetTheUserBannedAndABannedUserCannotSpin() {
        val wheel = openWheel("13800000044")
        // Six clicks with no idling in between land back to back. The risk check treats this burst
        // as rapid tapping, blacklists the device and finishes the wheel.
        repeat(6) { wheel.dataBinding.wheelSurf.getChildAt(2).performClick() }
        user.idleUntil { wheel.isFinishing }
        assertTrue(PrivacySettings.isBlackListed())

        // Opened again, the wheel's risk check marks the user and closes it, and the backend draws nothing.
        val again = backend.open(WheelActivity::class.java).get()
        tapGo(again)
        user.idleUntil { again.isFinishing }
        // This request must fail for the marked user.
        val draw = user.await { done -> DataRepository.instance.getNoticeList(stringCallback { onResult { done(it) } }) }
        assertFalse(draw.isSuccess)
    }

    @Test
    fun theWheelStopsWithTheDrawnPrizesSectorUnderThePointer() {
        val wheel = openWheel("13800000045")
        val surf: WheelSurfView = wheel.dataBinding.wheelSurf
        // rotateTo(3) aims the spin at sector 3, and 4 seconds of looper time cover the whole
        // animation, after which the prize dialog must be showing.
        surf.rotateTo(3)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        // Sector k is drawn (k - 1) sectors clockwise from the top; the pointer is at the top.
        val sweep = 360f / 8
        // For sector 3 the offset is (3 - 1) * 45 = 90 degrees, and it must cancel the rotation
        // modulo 360.
        assertEquals(0f, (surf.getChildAt(1).rotation + 2 * sweep) % 360f, 0.01f)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
