package com.garmetor.common.feature.myfriends

import android.content.Intent
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.MyFriendsViewModel
import com.garmetor.jaldalia.app.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in, my friends shows its three figures, each under its label. */
@RunWith(RobolectricTestRunner::class)
class MyFriendsStatisticsTest {
    @Test
    fun eachFigureIsDrawnUnderItsLabel() = with(SignedInApp()) {
        controller.newIntent(Intent().putExtra("deep_link_value", "additionally_bring_a_friend"))
        val friends = "My friends cell data friends"
        assertTrue(settle { models().any { it is MyFriendsViewModel } && friends in texts() })
        val state = models().filterIsInstance<MyFriendsViewModel>().single().state
        val drawn = texts().dropWhile { it != friends }.take(5)
        assertEquals(
            listOf(
                friends, state.referrals.size.toString(),
                "My friends cell data activations", (state.generalStatistics?.activations ?: 0L).toString(),
                "My friends cell data hold",
            ),
            drawn,
        )
    }
}
