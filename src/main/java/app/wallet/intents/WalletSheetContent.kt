/*
 * Lays out the wallet details sheet from a WalletDetailsState and sends user actions to
 * WalletDetailsActions. The same scroll behaviour goes to both the collapsing top bar and the
 * list, so both react to one scroll state.
 */
package app.wallet.intents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.finance.model.VerifiableMethod
import app.ui.collapsing.CollapsingToolbarScrollBehavior
import app.ui.compose2.CollapsingTopBar
import app.ui2.VerificationBanner
import app.ui.kit.DividerLine
import app.ui.kit.ProgressIndicator
import app.ui.kit.RefreshBox
import app.ui.kit.SheetScaffold
import app.ui.lists.EmptyListPlaceholder

@Composable
fun WalletSheetContent(
    scrollBehavior: CollapsingToolbarScrollBehavior,
    state: WalletDetailsState,
    actions: WalletDetailsActions
) {
    CollapsingTopBar(
        null,
        { WalletDetailsTitle(state, actions) },
        scrollBehavior
    )
    SheetScaffold(state.pageState, { DividerLine() }, null) {
        val method = state.wallet.method
        // The banner appears only for methods that implement VerifiableMethod, and tapping it
        // calls onVerify.
        if (method is VerifiableMethod) {
            VerificationBanner(method.verificationStatus, null) {
                actions.onVerify()
            }
        }
        // An empty list shows the placeholder without the RefreshBox wrapper, so onRefresh cannot
        // be triggered from this view until items exist.
        if (state.items.isEmpty()) {
            EmptyListPlaceholder(null)
        } else {
            RefreshBox(state.isRefreshing, actions.onRefresh) {
                WalletDetailsList(scrollBehavior, state, actions)
            }
        }
    }
    // Loading overlay above the sheet content
    if (state.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            ProgressIndicator()
        }
    }
}
