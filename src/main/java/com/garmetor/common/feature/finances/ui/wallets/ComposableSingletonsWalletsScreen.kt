/*
 * Holds the wallets screen's composable lambdas as fields of one object, so each lambda is created
 * once when the object initializes and is then reused. screenContent reads a ViewState and sends
 * user actions through ViewIntents. It registers the back handler, calls
 * BottomBarStateRestoreEffect(false), and then stacks the top bar above the loading-dependent
 * body. That body is wrapped in pull-to-refresh and chooses between an empty state and a ready
 * state. The object also keeps list-item lambdas for the unverified-card banner and for two 24 dp
 * spacers.
 */
package com.garmetor.common.feature.finances.ui.wallets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PullToRefreshBox
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import androidx.compose.ui.unit.dp

/** Shared composable lambdas of the wallets screen. */
internal object ComposableSingletonsWalletsScreen {
    /** Shown by [LceContent] while the wallets are loading. */
    val loadingContent: @Composable () -> Unit = {
        ContentLoadingState()
    }

    /** Wallets screen: top bar with a back action and the wallets list with pull-to-refresh. */
    val screenContent: @Composable (ViewState, ViewIntents) -> Unit = { viewState, viewIntents ->
        OnBackPressedHandler(viewIntents.navigateBack)
        BottomBarStateRestoreEffect(false)
        Column(modifier = Modifier.fillMaxSize().navigationBarPaddings()) {
            // The top bar's back action sends the same navigateBack intent as the system back
            // press, so both routes lead to the same handling.
            TopAppBar(
                stringResource(R.string.myWallets),
                Modifier,
                navigationIcon = { TopAppBar.BackAction(viewIntents.navigateBack) },
            )
            // contentLoadState is passed together with the shared loadingContent lambda instead of
            // a new lambda, and the trailing block holds the wallets body.
            LceContent(viewState.contentLoadState, loadingContent) {
                // Both the empty and the ready branch sit inside the refresh box, so pulling sends
                // refresh even when there are no wallets.
                PullToRefreshBox(viewState.refreshing, viewIntents.refresh) {
                    // An empty list always takes this branch, even when hasUnverifiedWallets is
                    // true. For example, wallets = [] leads to ContentStateEmpty, which receives
                    // only addButtonVisible and addWallet.
                    if (viewState.wallets.isEmpty()) {
                        ContentStateEmpty(
                            viewState.addButtonVisible,
                            viewIntents.addWallet,
                            Modifier.fillMaxSize(),
                        )
                    } else {
                        // This branch receives the whole ViewIntents object instead of single
                        // intents, together with the list and both flags.
                        ContentStateReady(
                            viewState.wallets,
                            viewState.hasUnverifiedWallets,
                            viewState.addButtonVisible,
                            viewIntents,
                        )
                    }
                }
            }
        }
    }

    /** List item warning about unverified cards. */
    val unverifiedBannerItem: @Composable LazyItemScope.() -> Unit = {
        Banner(
            title = stringResource(id = R.string.unverifiedCard_banner_title),
            description = stringResource(R.string.unverifiedCard_banner_subtitle),
            style = BannerStyle.Accent,
            iconRes = UikitR.drawable.ic_information_bulk_24,
        )
    }

    /** Spacer list item. */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        VSpacer(24.dp)
    }

    /** Spacer list item placed later in the list. */
    val trailingSpacerItem: @Composable LazyItemScope.() -> Unit = {
        VSpacer(24.dp)
    }
}
