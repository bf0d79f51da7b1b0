package com.ixvevio.core

import com.ixvevio.core.framework.ISuspendable
import com.ixvevio.core.framework.IUpdateSuspender
import com.ixvevio.core.framework.UpdateSuspender
import com.ixvevio.core.utility.ListUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreRulesTest {
    private class Series : ISuspendable {
        var resumes = 0
        override fun suspendUpdates(): IUpdateSuspender = UpdateSuspender(this)
        override fun resumeUpdates(suspender: IUpdateSuspender) { resumes++ }
        override fun decrementSuspend() {}
    }

    @Test
    fun nestedSuspendersResumeTheTargetOnceWhenTheLastCloses() {
        val series = Series()
        val outer = series.suspendUpdates()
        val inner = series.suspendUpdates()
        inner.close()
        assertTrue(UpdateSuspender.getIsSuspended(series))
        assertEquals(0, series.resumes)
        outer.close()
        assertFalse(UpdateSuspender.getIsSuspended(series))
        assertEquals(1, series.resumes)
    }

    @Test
    fun lastSuspenderWithoutResumeOnCloseLeavesTheTargetAlone() {
        val series = Series()
        series.suspendUpdates().apply { resumeTargetOnClose = false }.close()
        assertFalse(UpdateSuspender.getIsSuspended(series))
        assertEquals(0, series.resumes)
    }

    @Test(expected = UnsupportedOperationException::class)
    fun singleRejectsTwoMatches() {
        ListUtil.single(listOf(1, 2, 3)) { it > 1 }
    }
}
