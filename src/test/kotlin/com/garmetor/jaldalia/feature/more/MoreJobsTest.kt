package com.garmetor.jaldalia.feature.more

import android.content.Intent
import com.garmetor.jaldalia.app.SignedInApp
import com.garmetor.jaldalia.app.openLink
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The More screen's jobs from the launcher, signed in on the stand-in backend, as a user clicks them. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    @Test
    fun thePartnersScreenListsThePlatformsAndOpensTheirStorePage() = with(SignedInApp()) {
        openLink("additionally")
        assertTrue("the More screen", settle { models().any { it is MoreViewModel } && clickable("Apps and partners") != null })
        click("Apps and partners")
        val rows = listOf("Apps and partners meta trader4", "Apps and partners meta trader5", "Apps and partners partner app")
        assertTrue("the platforms and our app", settle { rows.all { it in texts() } })
        click("Apps and partners meta trader5")
        var opened: Intent? = null
        assertTrue("the store page", settle { opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; opened != null })
        assertEquals("https://play.google.com/store/search?q=mt5&c=apps", opened!!.dataString)
        signOut()
    }

    @Test
    fun theAnniversaryTasksCountTheirTimesWithinTheirWeeklyLimit() = with(SignedInApp()) {
        openLink("20-years")
        val times = Regex("limit times available (-?\\d+) (\\d+)")
        fun counts() = texts().mapNotNull { times.find(it)?.destructured?.let { (used, limit) -> used.toInt() to limit.toInt() } }
        assertTrue("the tasks", settle { models().any { it is AnniversaryViewModel } && counts().size == 6 })
        assertTrue(counts().toString(), counts().all { (used, limit) -> used in 0..limit })
        signOut()
    }
}
