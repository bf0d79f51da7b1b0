/*
 * Immutable screen state holding the app version text, with optional URLs defaulting to null.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.about

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.AboutAppUrls

@Immutable
data class ViewState(
    val appVersion: String,
    val urls: AboutAppUrls? = null
)
