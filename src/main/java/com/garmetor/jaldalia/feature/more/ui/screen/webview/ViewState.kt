/*
 * Immutable screen state: only the URL that the web view displays.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.webview

import androidx.compose.runtime.Immutable

@Immutable
data class ViewState(
    val pageUrl: String,
)
