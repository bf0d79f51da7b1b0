/*
 * Composes a web view for a dashboard result: it first asks the bottom bar to stay hidden, then
 * opens the result's link. The result must be a DashboardResult.WebView, or the cast fails.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult
import com.garmetor.jaldalia.feature.more.ui.screen.webview.WebViewScreen

class WebViewResultContent(private val result: DashboardResult) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BottomBarStateRestoreEffect(isNeedToShowBar = false)
        WebViewScreen((result as DashboardResult.WebView).link)
    }
}
