/*
 * Builds the screen for stopping all copying from a ViewState and ViewIntents: a top bar, a
 * header, a scrolling list and a bottom button. The list may start with a summary of amounts and
 * profit. It then shows the available traders and then the unavailable ones, each group under its
 * own spacer and title. The fixed spacers, titles and button label are kept as lambdas on this
 * object and passed in as item or button content. Back presses and the top bar arrow both call
 * intents.navigateBack, and the button calls intents.stopAll.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.NegativeButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsStopCopyingAllScreen {

    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        VSpacer(16.dp)
    }

    val summarySpacer: @Composable LazyItemScope.() -> Unit = {
        VSpacer(8.dp)
    }

    val availableTradersSpacer: @Composable LazyItemScope.() -> Unit = {
        VSpacer(16.dp)
    }

    val availableTradersTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(id = R.string.stopCopyingAll_header))
    }

    val unavailableTradersSpacer: @Composable LazyItemScope.() -> Unit = {
        VSpacer(16.dp)
    }

    val unavailableTradersTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(id = R.string.not_available_for_stopping_section_header))
    }

    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        VSpacer(24.dp)
    }

    val stopAllButtonText: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(id = R.string.stop_all_copying_button))
    }

    val screenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
        BottomBarStateRestoreEffect(false)
        OnBackPressedHandler(intents.navigateBack)

        Column(modifier = Modifier.fillMaxSize().navigationBarPaddings()) {
            TopAppBar(navigationIcon = { TopAppBar.BackAction(intents.navigateBack) })
            VSpacer(16.dp)
            Text(
                text = stringResource(id = R.string.stopCopyingAll_header),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5
            )
            // weight(1f) gives the list the height left over after the bar, header and button. The
            // button therefore stays below the list, and the list scrolls inside that space.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f).padding(16.dp)) {
                item(content = topSpacer)
                // The summary block and the profit row only appear when a summary exists; with a
                // null summary the list goes straight to the trader groups.
                if (state.summary != null) {
                    item {
                        AmountBlock(state.summary.openSum, state.summary.closeSum)
                    }
                }
                if (state.summary != null) {
                    item(content = summarySpacer)
                    item {
                        val modifier = Modifier.surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                        val title = stringResource(id = R.string.profit)
                        // Only the percent is made absolute, so its sign is never shown. The
                        // direction comes from the formatted amount and the colour. For example, a
                        // percent of -3 is formatted from 3.
                        val text = "${state.summary.profit.formatMoney()} (${state.summary.profitPercent.abs().formatPercent()})"
                        // Negative profit uses the negative colour and positive profit the
                        // positive colour. Exactly zero matches neither check and falls back to
                        // the primary colour.
                        val color = when {
                            state.summary.profit.isNegative() -> AppTheme.colors.contentNegative
                            state.summary.profit.isPositive() -> AppTheme.colors.contentPositive
                            else -> AppTheme.colors.contentPrimary
                        }
                        DetailsBlock(title, text, color, modifier)
                    }
                }
                // An empty group adds no spacer, no title and no rows, so the whole section
                // disappears.
                if (state.availableTraders.isNotEmpty()) {
                    item(content = availableTradersSpacer)
                    item(content = availableTradersTitle)
                    val traders = state.availableTraders
                    val shape: CornerBasedShape = RoundedCornerShape(16.dp)
                    itemsIndexed(traders) { index, portfolio ->
                        // The list is drawn as one card: only its outer corners are rounded
                        val itemShape = remember(index, traders.size) {
                            when {
                                traders.size == 1 -> shape
                                index == 0 -> shape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                                index == traders.lastIndex -> shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                                else -> RectangleShape
                            }
                        }
                        // The top divider is drawn only for index > 0, so lines appear between
                        // rows but never above the first row of the card.
                        TraderItem(
                            portfolio,
                            Modifier.surface(AppTheme.colors.surfaceLayer1, itemShape)
                                .dividerTop(AppTheme.colors.borderRegular, index > 0)
                        )
                    }
                }
                // Uses the same card layout as the available group, with its own title, and is
                // placed after it.
                if (state.unavailableTraders.isNotEmpty()) {
                    item(content = unavailableTradersSpacer)
                    item(content = unavailableTradersTitle)
                    val traders = state.unavailableTraders
                    val shape: CornerBasedShape = RoundedCornerShape(16.dp)
                    itemsIndexed(traders) { index, portfolio ->
                        // The list is drawn as one card: only its outer corners are rounded
                        val itemShape = remember(index, traders.size) {
                            when {
                                traders.size == 1 -> shape
                                index == 0 -> shape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                                index == traders.lastIndex -> shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                                else -> RectangleShape
                            }
                        }
                        // The 0.5 alpha dims the whole row, including its surface and divider, to
                        // set these traders apart from the ones that can be stopped.
                        TraderItem(
                            portfolio,
                            Modifier.surface(AppTheme.colors.surfaceLayer1, itemShape)
                                .dividerTop(AppTheme.colors.borderRegular, index > 0)
                                .alpha(0.5f)
                        )
                    }
                }
                // The bottom spacer is added even when both groups are empty, so the list always
                // ends with some space.
                item(content = bottomSpacer)
            }
            // The button sits outside the LazyColumn, so it stays visible however far the list is
            // scrolled. state.isLoading switches it to its loading look while stopAll runs.
            NegativeButton(
                intents.stopAll,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                loading = state.isLoading,
                content = stopAllButtonText
            )
            VSpacer(16.dp)
        }
    }
}
