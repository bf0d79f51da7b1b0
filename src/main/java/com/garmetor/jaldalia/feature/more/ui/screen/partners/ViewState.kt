package com.garmetor.jaldalia.feature.more.ui.screen.partners

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.PartnersLinks

/**
 * links stays null until the first successful load.
 */
@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val links: PartnersLinks? = null,
)
