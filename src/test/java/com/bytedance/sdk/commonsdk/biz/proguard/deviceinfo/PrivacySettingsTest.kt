/*
 * Checks that PrivacySettings keeps asking for consent until told otherwise, and that the stored
 * answer survives a fresh store instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo

import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacySettingsTest {

    @Test
    fun consentIsAskedUntilStoredAndKeptAcrossStoreInstances() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV keeps its files under the app's files directory, so data persists across MmkvStore
        // instances.
        MMKV.initialize(app, app.filesDir.absolutePath + "/mmkv") {}
        // Clears any instance cached by an earlier test, so the first read starts from the store.
        MmkvStore.mmkv = null
        assertTrue(PrivacySettings.isShowPrivacy())
        assertFalse(PrivacySettings.isBlackListed())
        PrivacySettings.setShowPrivacy(false)
        // Dropping the instance again makes the next read come from storage, proving the false was
        // written there.
        MmkvStore.mmkv = null
        assertFalse(PrivacySettings.isShowPrivacy())
    }
}
