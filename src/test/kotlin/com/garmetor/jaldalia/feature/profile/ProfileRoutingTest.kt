package com.garmetor.jaldalia.feature.profile

import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.profile.routing.mappers.toScreenFlowState
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileResult
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evlarex.mvi.ScreenResult

class ProfileRoutingTest {
    @Test
    fun `a deep entry into the profile replays the profile screen's result for its branch`() {
        assertEquals(emptyList<ScreenResult>(), ProfileFlowState.Main.toScreenFlowState())
        assertEquals(listOf(ScreenResult(ProfileResult.Authentication)), ProfileFlowState.Security.toScreenFlowState())
        assertEquals(listOf(ScreenResult(ProfileResult.PinSettings)), ProfileFlowState.Settings.toScreenFlowState())
    }
}
