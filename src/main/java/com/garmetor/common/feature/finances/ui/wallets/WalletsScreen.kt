/*
 * Shows the wallets screen and its three content layouts. WalletsScreen gets a WalletsViewModel
 * from the view-model store, scoped by the current flow's key. It hands the model and a prebuilt
 * content lambda to MviScreen, and forwards the model's screen events to the flow engine.
 * ContentStateEmpty, ContentLoadingState and ContentStateReady lay out the empty, shimmering and
 * filled bodies. ContentStateReady draws the wallets as one grouped card: only the outer corners
 * are rounded, and dividers separate the rows.
 */
package com.garmetor.common.feature.finances.ui.wallets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.ui.wallets.component.AddWalletButton
import com.garmetor.common.feature.finances.ui.wallets.component.WalletListItem
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.R
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.flow.navigateBack

@Composable
public fun WalletsScreen(
    model: WalletsViewModel = run {
        val store = LocalViewModelStore.current
        // The flow key scopes the view model, so screens in the same flow share one instance from
        // the store.
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            // The cast throws ClassCastException if the store returns an object that is not a
            // WalletsViewModel.
            store.get(flowKey, WalletsViewModel::class, false) as WalletsViewModel
        }
    },
): WalletsResult? {

    val flow = LocalFlowEngine.current

    // MviScreen gets the model together with a shared, prebuilt content lambda instead of a new
    // lambda on each recomposition.
    MviScreen(model, ComposableSingletonsWalletsScreen.screenContent)

    // Restarts when the model changes. A new event cancels handling of the previous one.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest {
                // Events that are neither NavigateBack nor ScreenResult match no branch and are
                // dropped.
                when (it) {
                    is NavigateBack -> flow.navigateBack()
                    is ScreenResult -> flow.accept(it)
                }
            }
    }

    // Always null: results reach the caller through flow.accept in the effect above, not through
    // this return value.
    return null
}

@Composable
internal fun ContentStateEmpty(
    showAddButton: Boolean,
    onAddWallet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VSpacer(16.dp)
        // Without the add button, the empty state starts with only the 16.dp top spacer before the
        // icon.
        if (showAddButton) {
            AddWalletButton(
                onClick = onAddWallet,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
            VSpacer(24.dp)
        }
        WSpacer()

        Icon(
            painter = painterResource(id = R.drawable.ic_wallet_16),
            contentDescription = null,
            modifier = Modifier.size(42.dp),
            tint = AppTheme.colors.contentQuaternary,
        )

        VSpacer(32.dp)

        Text(
            text = stringResource(id = TranslationsR.string.wallets_emptyState_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline5,
        )

        VSpacer(12.dp)

        Text(
            text = stringResource(id = TranslationsR.string.wallets_emptyState_subtitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2,
        )

        WSpacer()
        VSpacer(16.dp)
    }
}

@Composable
internal fun ContentLoadingState() {
    // Emits three 260.dp shimmering boxes straight into the caller's layout, with no scrolling
    // container of their own.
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
internal fun ContentStateReady(
    list: List<Wallet>,
    showPlaceholders: Boolean,
    showAddButton: Boolean,
    intents: ViewIntents,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
    ) {
        // The unverified-card banner and its spacer come before the add button and the wallets.
        if (showPlaceholders) {
            // These shared lambdas are reused, so the banner items are not rebuilt on
            // recomposition.
            item(content = ComposableSingletonsWalletsScreen.unverifiedBannerItem)
            item(content = ComposableSingletonsWalletsScreen.spacerItem)
        }
        if (showAddButton) {
            // The button fills the list width; contentPadding already supplies the 16.dp side
            // inset.
            item {
                AddWalletButton(onClick = intents.addWallet, modifier = Modifier.fillMaxWidth())
            }
            item {
                VSpacer(16.dp)
            }
        }
        val shape = RoundedCornerShape(16.dp)
        // Keying by wallet id keeps each row's state tied to its wallet when the list reorders;
        // LazyColumn throws if two wallets share an id.
        itemsIndexed(
            items = list,
            key = { _, it -> it.id },
        ) { index, item ->
            // Only the outer corners of the group are rounded
            val subshape = remember(index, list.size) {
                // Example for three wallets: index 0 loses its bottom corners, index 1 is a
                // RectangleShape, and index 2 (lastIndex) loses its top corners. A single wallet
                // keeps all four corners. Keying remember on list.size makes the old first row's
                // shape refresh when a second wallet is added.
                when {
                    list.size == 1 -> shape
                    index == 0 -> shape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                    index == list.lastIndex -> {
                        shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                    }
                    else -> RectangleShape
                }
            }

            // Each row's surface clicks through to that wallet's details. A top divider is drawn
            // only when index > 0, so no line appears above the first row, and each divider sits
            // between two neighbouring rows.
            WalletListItem(
                wallet = item,
                modifier = Modifier
                    .fillParentMaxWidth()
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = subshape,
                        onClick = { intents.navigateToDetails(item) },
                    )
                    .dividerTop(color = AppTheme.colors.borderRegular, enabled = index > 0),
            )
        }
    }
}
