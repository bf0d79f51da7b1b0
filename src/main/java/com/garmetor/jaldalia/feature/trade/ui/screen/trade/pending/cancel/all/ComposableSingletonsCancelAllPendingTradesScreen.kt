/*
 * Builds the screen for closing all pending trades and keeps the fixed composable lambdas it uses.
 * `screenContent` reads a `ViewState` and sends back presses and the close-all click to
 * `ViewIntents`. The scrolling list shows available trades first, then unavailable trades dimmed
 * and followed by a footer. Each of those two sections appears only when its list is non-empty,
 * and a bottom spacer always ends the list. The spacers, headers, footer and button text live as
 * fields of a Kotlin `object`, so each is created once and the same instance is passed on every
 * recomposition.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.NegativeButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsCancelAllPendingTradesScreen {

    /**
     * The system back press and the top bar's back action both call the same `navigateBack`
     * intent, so the two routes behave alike.
     */
    val screenContent: @Composable (ViewState, ViewIntents) -> Unit = { _screenState, _intents ->
        BottomBarStateRestoreEffect(false)
        OnBackPressedHandler(_intents.navigateBack)
        Column(
            modifier = Modifier.fillMaxSize().navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                navigationIcon = { TopAppBar.BackAction(_intents.navigateBack) },
            )
            VSpacer(height = 16.dp)
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.closing_orders_screen_title),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
            )
            // `weight(1f)` gives the list whatever height is left after the bar, title, button and
            // spacer, so the close-all button stays at the bottom and the list scrolls above it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(16.dp),
            ) {
                // An empty list adds no items for this section at all, so neither its spacer nor
                // its header shows.
                if (_screenState.availableTrades.isNotEmpty()) {
                    item(content = availableTradesTopSpacer)
                    item(content = availableTradesHeaderTitle)
                    val availableTrades = _screenState.availableTrades
                    val availableShape = RoundedCornerShape(16.dp)
                    itemsIndexed(availableTrades) { index, trade ->
                        // Only the outer corners of the grouped list are rounded.
                        val shape: Shape = remember(index, availableTrades.size) {
                            // The size check must come first because a single row is both index 0
                            // and `lastIndex`. With 3 rows, row 0 rounds only its top, row 1 is
                            // square, and row 2 rounds only its bottom.
                            when {
                                availableTrades.size == 1 -> availableShape
                                index == 0 -> availableShape.copy(
                                    bottomEnd = CornerSize(0),
                                    bottomStart = CornerSize(0),
                                )
                                index == availableTrades.lastIndex -> availableShape.copy(
                                    topStart = CornerSize(0),
                                    topEnd = CornerSize(0),
                                )
                                else -> RectangleShape
                            }
                        }
                        TradeItem(
                            trade,
                            Modifier
                                .surface(AppTheme.colors.surfaceLayer1, shape)
                                .dividerTop(AppTheme.colors.borderRegular, index > 0),
                        )
                    }
                }
                if (_screenState.unavailableTrades.isNotEmpty()) {
                    item(content = unavailableTradesTopSpacer)
                    item(content = unavailableTradesHeaderTitle)
                    val unavailableTrades = _screenState.unavailableTrades
                    val unavailableShape = RoundedCornerShape(16.dp)
                    itemsIndexed(unavailableTrades) { index, trade ->
                        // Only the outer corners of the grouped list are rounded.
                        val shape: Shape = remember(index, unavailableTrades.size) {
                            when {
                                unavailableTrades.size == 1 -> unavailableShape
                                index == 0 -> unavailableShape.copy(
                                    bottomEnd = CornerSize(0),
                                    bottomStart = CornerSize(0),
                                )
                                index == unavailableTrades.lastIndex -> unavailableShape.copy(
                                    topStart = CornerSize(0),
                                    topEnd = CornerSize(0),
                                )
                                else -> RectangleShape
                            }
                        }
                        TradeItem(
                            trade,
                            Modifier
                                .surface(AppTheme.colors.surfaceLayer1, shape)
                                .dividerTop(AppTheme.colors.borderRegular, index > 0)
                                .alpha(0.5f),
                        )
                    }
                    // The explanatory footer is added only inside this branch, so it shows only
                    // when unavailable trades exist.
                    item(content = unavailableTradesFooter)
                }
                // This spacer is added on every composition, even when both lists are empty and it
                // is the list's only item.
                item(content = bottomSpacer)
            }
            // The button is outside the `LazyColumn`, so it does not scroll. Its loading state
            // comes straight from `isLoading`, and a tap always sends `closeAll`.
            NegativeButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                onClick = _intents.closeAll,
                loading = _screenState.isLoading,
                content = closeAllButtonText,
            )
            VSpacer(height = 16.dp)
        }
    }

    /**
     * The `ButtonScope` receiver matches the `content` slot of `NegativeButton`.
     */
    val closeAllButtonText: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.close_all_orders_button))
    }

    /**
     * Takes a `LazyItemScope` receiver so it can be passed directly as `item(content = ...)`.
     */
    val availableTradesHeaderTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(text = stringResource(R.string.orders_to_close_section_header))
    }

    val unavailableTradesHeaderTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(text = stringResource(R.string.unavailable_instruments_section_header))
    }

    val availableTradesTopSpacer: @Composable LazyItemScope.() -> Unit = { VSpacer(height = 16.dp) }

    val unavailableTradesTopSpacer: @Composable LazyItemScope.() -> Unit = { VSpacer(height = 16.dp) }

    /**
     * The top padding separates the footer from the last dimmed row.
     */
    val unavailableTradesFooter: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            text = stringResource(R.string.unavailable_instruments_section_footer),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )
    }

    val bottomSpacer: @Composable LazyItemScope.() -> Unit = { VSpacer(height = 24.dp) }
}
