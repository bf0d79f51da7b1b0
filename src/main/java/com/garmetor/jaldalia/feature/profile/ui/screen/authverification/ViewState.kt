/*
 * Screen state: the verified channel, and whether the loading overlay shows, which is off by
 * default.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.AuthVerification

@Immutable
data class ViewState(
    val authVerification: AuthVerification,
    val showLoadingOverlay: Boolean = false,
)
