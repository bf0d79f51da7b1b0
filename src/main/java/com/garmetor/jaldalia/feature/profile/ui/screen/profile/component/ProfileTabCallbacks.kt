/*
 * Bundles the profile tab's click handlers into one value a screen can pass down as a single
 * parameter; five of them receive a Verification Status.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile.component

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.Verification.Status

/**
 * Immutable lets Compose skip recomposing when an equal instance arrives, and equality compares
 * each lambda by reference.
 */
@Immutable
data class ProfileTabCallbacks(
    val onEmailClick: () -> Unit,
    val onPhoneClick: () -> Unit,
    val onIdentityAndAddressConfirmationClick: () -> Unit,
    val onIdentityConfirmationClick: (Status) -> Unit,
    val onAddressConfirmationClick: (Status) -> Unit,
    val onRiskAcceptanceClick: () -> Unit,
    val onQuestionnaireClick: (Status) -> Unit,
    val onNicknameClick: () -> Unit,
    val onIslamicAccountsClick: () -> Unit,
    val onPoliticalStatusClick: (Status) -> Unit,
    val onChangeReferralGroupClick: (Status) -> Unit,
    val onLinkedAccountsClick: () -> Unit,
    val onLogoutClick: () -> Unit
)
