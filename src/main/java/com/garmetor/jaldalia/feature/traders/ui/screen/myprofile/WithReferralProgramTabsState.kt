/*
 * Builds a new ViewState through copy, passing only referralProgramTabs; as a suspend function it
 * needs a coroutine caller.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs

internal suspend inline fun ViewState.withReferralProgramTabsState(
    referralProgramTabs: ReferralProgramTabs
): ViewState = copy(referralProgramTabs = referralProgramTabs)
