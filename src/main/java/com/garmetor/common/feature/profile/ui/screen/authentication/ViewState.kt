/*
 * Immutable state of the authentication screen: load progress, the auth status and
 * alternative-auth data (both null by default), and a flag that asks for a loading overlay.
 */
package com.garmetor.common.feature.profile.ui.screen.authentication

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.AuthStatus
import com.garmetor.common.feature.profile.domain.entity.FinancialAltAuth
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val authStatus: AuthStatus? = null,
    val showLoadingOverlay: Boolean = false,
    val financialAltAuth: FinancialAltAuth? = null,
)
