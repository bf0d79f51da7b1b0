/*
 * Immutable Compose screen state pairing an AuthVerification with a loading-overlay flag that
 * defaults to off.
 */
package com.garmetor.common.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.AuthVerification

@Immutable
data class ViewState(
    val authVerification: AuthVerification,
    val showLoadingOverlay: Boolean = false,
)
