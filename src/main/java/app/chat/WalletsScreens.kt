/*
 * Compose UI for the wallet list. WalletsScreen takes a WalletViewModel from the per-screen store
 * and lets ViewModelScreen pass its WalletsViewState and WalletsActions to WalletsContent. It also
 * forwards each effect the view model emits to the navigator. WalletsContent shows one WalletItem
 * per wallet and then an add card when that is allowed. EmptyState and WalletsSkeleton are
 * separate layouts for the no-wallet and loading cases, built from the same theme locals and
 * spacers.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.finance.model.Wallet
import app.localization.localizedString
import app.navigation.LocalNavigator
import app.navigation.LocalScreenEntry
import app.navigation.screenKey
import app.screen.ViewModelScreen
import app.ui.compose2.FixedSpacer
import app.ui.compose2.WeightSpacer
import app.ui.preview.LocalPreviewMode
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui2.EmptyWalletView
import app.viewmodel.LocalScreenViewModelStore
import com.garmetor.uikit.compose.shimmer
import com.litefinance.cabinet.R

@Composable
fun WalletsScreen(
    viewModel: WalletViewModel = run {
        // ViewModel берётся из хранилища по ключу текущего экрана.
        val viewModelStore = LocalScreenViewModelStore.current
        // The key comes from the current screen entry. remember is keyed only on the store, so
        // recomposition reuses the cast result until the store instance changes.
        val key = screenKey(LocalScreenEntry.current)
        remember(viewModelStore) {
            viewModelStore.getOrCreate(key, WalletViewModel::class, false) as WalletViewModel
        }
    },
) {
    val navigator = LocalNavigator.current

    // The second argument is true everywhere except preview mode.
    ViewModelScreen(viewModel, !LocalPreviewMode.current) { state: WalletsViewState, actions: WalletsActions ->
        WalletsContent(
            wallets = state.wallets,
            showUnverifiedBadge = state.hasUnverifiedWallets,
            showAddButton = state.addButtonVisible,
            actions = actions,
        )
    }

    // Keyed on the view model, so collection restarts only when a different view model arrives,
    // and it is cancelled when the screen leaves composition. Every effect goes unchanged to
    // navigator.navigate.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            navigator.navigate(effect)
        }
    }
}

@Composable
fun EmptyState(showAddButton: Boolean, onAddClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        FixedSpacer(16.dp)
        // When adding is allowed, the add card sits at the top, above the icon and the message.
        if (showAddButton) {
            EmptyWalletView(
                onAddClick = onAddClick,
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            )
            FixedSpacer(24.dp)
        }
        // The icon and both texts sit between this WeightSpacer and the one after the subtitle,
        // with fixed 32dp and 12dp gaps between them.
        WeightSpacer()
        Icon(
            painter = painterResource(R.drawable.ic_wallet_16),
            contentDescription = null,
            modifier = Modifier.size(42.dp),
            tint = LocalThemeColors.current.iconPrimary,
        )
        FixedSpacer(32.dp)
        Text(
            text = localizedString(R.string.wallets_emptyState_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalThemeColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalThemeTypography.current.headline,
        )
        FixedSpacer(12.dp)
        Text(
            text = localizedString(R.string.wallets_emptyState_subtitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalThemeColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalThemeTypography.current.body,
        )
        WeightSpacer()
        FixedSpacer(16.dp)
    }
}

/** Skeleton списка на время загрузки. */
@Composable
fun WalletsSkeleton() {
    // The three 260dp shimmer boxes are emitted straight into the caller's layout, so the caller's
    // container decides how they are stacked.
    repeat(3) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(260.dp)
                .shimmer(true),
        )
    }
}

@Composable
fun WalletsContent(
    wallets: List<Wallet>,
    showUnverifiedBadge: Boolean,
    showAddButton: Boolean,
    actions: WalletsActions,
    modifier: Modifier = Modifier,
) {
    // The 16dp content padding surrounds the whole list, not each item.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
    ) {
        // Every item gets the same badge flag, taken from the screen-wide hasUnverifiedWallets and
        // not from the individual wallet.
        items(wallets) { wallet ->
            WalletItem(
                wallet = wallet,
                showUnverifiedBadge = showUnverifiedBadge,
                actions = actions,
            )
        }
        // The add card is appended as its own lazy item after the last wallet. With an empty list,
        // only the card is shown.
        if (showAddButton) {
            item {
                EmptyWalletView(
                    onAddClick = actions::onAddClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
