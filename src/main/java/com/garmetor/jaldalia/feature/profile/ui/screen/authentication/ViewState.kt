/*
 * Holds the authentication screen's state: content load progress, an optional auth status that is
 * null by default, and whether a loading overlay shows.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authentication

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.common.feature.profile.domain.entity.AuthStatus

@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val authStatus: AuthStatus? = null,
    val showLoadingOverlay: Boolean = false,
)
