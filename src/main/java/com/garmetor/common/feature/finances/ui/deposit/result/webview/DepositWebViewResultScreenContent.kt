/*
 * Builds the deposit web view UI: a top bar with a back action, then a body. The body is either
 * the web view for the state's URL or, once a payment result state exists, content driven by that
 * state's load state. The system back press and the top-bar back icon both fire the same
 * navigateBack intent. Web view errors and page starts are passed to DepositUrlFilter along with
 * the intents.
 */
package com.garmetor.common.feature.finances.ui.deposit.result.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.deposit2.DepositUrlFilter
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.ScreenScaffold
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.WebView

@Composable
internal fun screenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    OnBackPressedHandler(intents.navigateBack)
    BottomBarStateRestoreEffect(false)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopAppBar(
            navigationIcon = { topBarContent(intents = intents) }
        )

        // A non-null paymentResultState takes the web view out of composition and shows load-state
        // content in its place.
        if (state.paymentResultState == null) {
            // weight(1f) lets the web view fill the height left under the top bar.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // With a null url the box stays empty and nothing loads.
                state.url?.let { url ->
                    WebView(
                        url = url,
                        postParams = state.postParams,
                        onError = { errorCode -> DepositUrlFilter(intents, 0).invoke(errorCode) },
                        onPageStarted = { newUrl -> DepositUrlFilter(intents, 1).invoke(newUrl) },
                    )
                }
            }
        } else {
            LceContent(
                state = state.paymentResultState.contentLoadState,
                loading = { loadingContent() },
                ready = {},
            )
        }
    }
}

@Composable
private fun loadingContent() {
    ScreenScaffold.ContentLoading()
}

@Composable
private fun topBarContent(intents: ViewIntents) {
    TopAppBar.BackAction(intents.navigateBack)
}
