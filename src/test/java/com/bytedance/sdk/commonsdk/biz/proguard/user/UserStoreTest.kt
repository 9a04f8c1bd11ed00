/*
 * Checks that a user written through UserStore loads back and that clearUser signs the user out.
 * MMKV is initialized under the app's files directory. MmkvStore.mmkv is set to null before the
 * writes and again before the reads, so no handle held from an earlier test or from the writes is
 * reused.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.user

import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.game.mqmxjone.bean.TokenBean
import com.game.mqmxjone.info.UserInfo
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserStoreTest {

    @Test
    fun storedUserLoadsBackAndClearingLogsOut() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app, app.filesDir.absolutePath + "/mmkv") {}
        MmkvStore.mmkv = null
        val user = UserInfo(username = "13800000000", user_id = 7, token_data = TokenBean("", "", 0, "t1"))
        UserStore.setToken("t1")
        UserStore.setUserInfo(user)

        // Dropping the handle between write and read makes the check rest on what was stored, not
        // on an object kept in memory.
        MmkvStore.mmkv = null
        assertEquals(user, UserStore.getUserInfo())
        assertTrue(UserStore.isLoggedIn())

        UserStore.clearUser()
        assertFalse(UserStore.isLoggedIn())
        // After clearing, getUserInfo still returns a user, one whose username is empty.
        assertEquals("", UserStore.getUserInfo()?.username)
    }
}
