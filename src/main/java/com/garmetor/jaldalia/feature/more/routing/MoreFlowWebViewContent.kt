/*
 * Binds one fixed UrlPath at construction and, on each composition, shows WebViewScreen for that
 * path as a Unit-returning composable.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.Composable
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.more.ui.screen.webview.WebViewScreen

internal class MoreFlowWebViewContent(
    private val url: UrlPath
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WebViewScreen(url = url)
    }
}
