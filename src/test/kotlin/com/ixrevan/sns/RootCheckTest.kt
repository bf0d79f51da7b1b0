package com.ixrevan.sns

import com.ixrevan.sns.internal.util.root.SnsRootConfig
import com.ixrevan.sns.internal.util.root.c_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RootCheckTest {
    @Test
    fun suOnThePathMarksTheDeviceRootedButNoMagisk() {
        // The build machine has su on its PATH and no Magisk binaries.
        val holder = c_2()
        val config = holder.a()
        assertEquals(SnsRootConfig(checkForBinary = true, checkForMagiskBinary = false), config)
        assertTrue(config.isRooted)
        assertTrue(holder.a() === config)
    }
}
