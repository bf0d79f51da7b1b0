/*
 * Shows the wallet details screen and supplies small building blocks for it: a centered title with
 * an optional subtitle, an accent info icon and a shimmering loading placeholder.
 * WalletDetailsScreen fetches its view model from the view model store under the current flow key
 * and hands it to MviScreen for rendering. Alongside that, it collects the model's screen events
 * to drive the flow engine. Back events pop the flow and screen results are passed to the engine,
 * so the composable itself only ever returns null.
 */
package com.garmetor.common.feature.finances.ui.wallets.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.flow.navigateBack

@Composable
fun WalletDetailsScreen(
    wallet: Wallet,
    model: WalletDetailsViewModel = run {
        // The view model is kept in the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so the lookup runs again only when the store instance changes,
        // not when the wallet or flowKey changes.
        remember(store) {
            store.get(flowKey, WalletDetailsViewModel::class, false, wallet) as WalletDetailsViewModel
        }
    },
): WalletDetailsResult? {
    val engine = LocalFlowEngine.current

    MviScreen(model, ComposableSingletonsWalletDetailsScreen.screenContent)

    // Keyed on the model, so collection restarts when a different model arrives and stops when the
    // screen leaves composition.
    LaunchedEffect(model) {
        // collectLatest cancels an unfinished handler when the next event arrives.
        model.screenEvents
            .collectLatest {
                // Events of any other type are ignored.
                when (it) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(it)
                }
            }
    }

    // Results reach the caller through engine.accept, not through this return value.
    return null
}

@Composable
internal fun WalletTitle(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = AppTheme.typography.subhead1,
        )
        // With an empty subtitle only the title is drawn, centered vertically in the column.
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentSecondary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTheme.typography.caption1,
            )
        }
    }
}

@Composable
internal fun InfoIcon(onClick: () -> Unit) {
    // Padding comes before surface, so the 16dp end gap lies outside the circular click area,
    // which stays 24dp.
    Icon(
        painter = painterResource(R.drawable.ic_information_24),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 16.dp)
            .surface(Color.Transparent, CircleShape, onClick = onClick)
            .size(24.dp),
        tint = AppTheme.colors.contentAccent,
    )
}

@Composable
internal fun ContentLoadingState() {
    // Emits sibling placeholders with no container of its own, so the caller lays them out; with
    // 16dp padding on every side the blocks take 332dp plus three times 292dp, 1208dp in all
    // besides the divider.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(300.dp)
            .shimmer(true),
    )
    RoundedHorizontalDivider()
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
