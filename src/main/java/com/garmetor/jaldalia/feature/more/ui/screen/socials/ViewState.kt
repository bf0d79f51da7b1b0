/*
 * Holds the socials screen state as one immutable value for Compose.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.socials

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.Social

/**
 * By default no load has started and socials is null rather than an empty list.
 */
@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val socials: List<Social>? = null,
)
