/*
 * Adds records with types 1 to 4 to a RecordPool of capacity 3, so the first record is overwritten
 * and types 2, 3 and 4 remain.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor

import org.junit.Assert.assertEquals
import org.junit.Test

class LooperMonitor2Test {
    /** A full ring of message records reads oldest first and ends with the newest. */
    @Test
    fun aFullRecordPoolSnapshotKeepsTheNewestRecord() {
        val pool = LooperMonitor2.RecordPool(3)
        for (type in 1..4) pool.add(LooperMonitor2.MessageRecord().apply { this.type = type })
        assertEquals(listOf(2, 3, 4), pool.snapshot().map { it.type })
    }
}
