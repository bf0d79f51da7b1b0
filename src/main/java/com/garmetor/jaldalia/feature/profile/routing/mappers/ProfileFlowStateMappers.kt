/*
 * Turns a profile routing state into the screen results to deliver for it, wrapping each profile
 * result in a ScreenResult.
 */
package com.garmetor.jaldalia.feature.profile.routing.mappers

import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileResult
import ru.evlarex.mvi.ScreenResult

/**
 * Main yields an empty list and every other state yields exactly one result. The two verification
 * states pass their type through with status NotSent, so a routed verification starts with nothing
 * sent.
 */
internal fun ProfileFlowState.toScreenFlowState(): List<ScreenResult> =
    when (this) {
        is ProfileFlowState.Authentication -> listOf(ProfileResult.Authentication)
        is ProfileFlowState.CredentialVerification -> listOf(
            ProfileResult.CredentialsVerification(type, Verification.Status.NotSent),
        )
        is ProfileFlowState.Devices -> listOf(ProfileResult.UserSessions)
        is ProfileFlowState.Main -> emptyList()
        is ProfileFlowState.Security -> listOf(ProfileResult.Authentication)
        is ProfileFlowState.Settings -> listOf(ProfileResult.PinSettings)
        is ProfileFlowState.Sumsub -> listOf(ProfileResult.SumSub)
        is ProfileFlowState.Username -> listOf(ProfileResult.Username)
        is ProfileFlowState.Verification -> listOf(
            ProfileResult.Verification(type, Verification.Status.NotSent),
        )
    }.map { ScreenResult(it) }
