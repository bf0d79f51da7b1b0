/*
 * Builds the screen for closing every open trade. screenContent lays out a top bar with a back
 * action, a title, a scrolling list and a close-all button, and populateList fills that list from
 * a ViewState. The list has an optional summary (amount, then a profit, commission and swap card),
 * then a card of available trades and a dimmed card of unavailable trades. Each small private
 * composable draws one list item and reads only values its caller has already checked. ViewIntents
 * supplies back navigation and the close-all action, and state.isLoading drives the button's
 * loading look.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerBasedShape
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
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.NegativeButton
import com.garmetor.uikit.component.Text as ButtonText
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun unavailableSectionTitle(scope: androidx.compose.foundation.lazy.LazyItemScope) {
    SectionTitle(stringResource(R.string.unavailable_instruments_section_header))
}

@Composable
private fun closeAllButtonText(scope: ButtonScope) {
    scope.ButtonText(text = stringResource(R.string.close_all_trades_button))
}

@Composable
private fun unavailableSectionFooter(scope: androidx.compose.foundation.lazy.LazyItemScope) {
    Text(
        text = stringResource(R.string.unavailable_instruments_section_footer),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.caption1,
    )
}

@Composable
private fun swapBlock(state: ViewState, scope: androidx.compose.foundation.lazy.LazyItemScope) {
    // Swap is the last row of the summary card, so only its bottom corners get the 16 dp rounding.
    // The top divider separates it from the commission row above.
    val roundedCornerSize = 16
    val kMod = Modifier.surface(
        color = AppTheme.colors.surfaceLayer1,
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = roundedCornerSize.dp,
            bottomStart = roundedCornerSize.dp,
        ),
    )
        .dividerTop(color = AppTheme.colors.borderRegular, enabled = true)
    DetailsBlock(
        title = stringResource(R.string.swap),
        value = state.totalSwap!!.formatMoney(),
        color = AppTheme.colors.contentPrimary,
        modifier = kMod,
    )
}

@Composable
private fun commissionBlock(
    state: ViewState,
    scope: androidx.compose.foundation.lazy.LazyItemScope,
) {
    // Commission is the middle row of the summary card. It has a plain, unrounded background and a
    // divider above it that separates it from the profit row.
    val kMod = Modifier.background(color = AppTheme.colors.surfaceLayer1)
        .dividerTop(color = AppTheme.colors.borderRegular, enabled = true)
    DetailsBlock(
        title = stringResource(R.string.commission),
        value = state.totalCommission!!.formatMoney(),
        color = AppTheme.colors.contentPrimary,
        modifier = kMod,
    )
}

@Composable
private fun spacer24Footer(scope: androidx.compose.foundation.lazy.LazyItemScope) {
    VSpacer(24.dp)
}

@Composable
private fun spacer16Unavailable(scope: androidx.compose.foundation.lazy.LazyItemScope) {
    VSpacer(height = 16.dp)
}

@Composable
private fun spacer8Summary(scope: androidx.compose.foundation.lazy.LazyItemScope) {
    VSpacer(height = 8.dp)
}

@Composable
private fun amountBlock(state: ViewState, scope: androidx.compose.foundation.lazy.LazyItemScope) {
    // The !! relies on populateList adding this item only after checking that summary is non-null.
    AmountBlock(openValue = state.summary!!.openSum, closeValue = state.summary!!.closeSum)
}

@Composable
private fun profitBlock(state: ViewState, scope: androidx.compose.foundation.lazy.LazyItemScope) {
    // Profit opens the summary card, so only its top corners are rounded and it has no divider.
    val roundedCornerSize = 16
    val kMod = Modifier.surface(
        color = AppTheme.colors.surfaceLayer1,
        shape = RoundedCornerShape(
            topStart = roundedCornerSize.dp,
            topEnd = roundedCornerSize.dp,
        ),
    )
    val kString = stringResource(R.string.profit)
    // The percent goes through abs(), so it never carries a sign. Whether the result is a gain or
    // a loss shows only in the formatted money and in the colour chosen below.
    val kValue = state.summary!!.profit.formatMoney() +
            " " +
            "(" +
            state.summary.profitPercent.abs().formatPercent() +
            ")"
    // A negative profit gets the negative colour and a positive one the positive colour. Zero,
    // which is neither, falls through to the primary content colour.
    val kColor = when {
        state.summary.profit.isNegative() -> AppTheme.colors.contentNegative
        state.summary.profit.isPositive() -> AppTheme.colors.contentPositive
        else -> AppTheme.colors.contentPrimary
    }
    DetailsBlock(
        title = kString,
        value = kValue,
        color = kColor,
        modifier = kMod,
    )
}

@Composable
private fun spacer16Summary(scope: androidx.compose.foundation.lazy.LazyItemScope) {
    VSpacer(height = 16.dp)
}

@Composable
private fun spacer16Trades(scope: androidx.compose.foundation.lazy.LazyItemScope) {
    VSpacer(height = 16.dp)
}

@Composable
private fun tradesSectionTitle(scope: androidx.compose.foundation.lazy.LazyItemScope) {
    SectionTitle(stringResource(R.string.trades_to_close_section_header))
}

@Composable private fun backAction(intents: ViewIntents) {
    TopAppBar.BackAction(onClick = intents.navigateBack)
}

/**
 * Adds items in a fixed order. Every optional section brings its own leading spacer, so an absent
 * section leaves no extra gap. The leading 16 dp spacer and trailing 24 dp spacer are always
 * added, so a state with no summary and no trades yields just those two items.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.populateList(
    state: ViewState,
    scope: androidx.compose.foundation.lazy.LazyListScope,
) {
    item {
        spacer16Summary(this)
    }
    // The amount block needs only summary, so it can appear even when commission or swap is
    // missing.
    if (state.summary != null) {
        item {
            amountBlock(state, this)
        }
    }
    // Profit, commission and swap form one card, and the card is added only when all three values
    // exist. That check is what keeps the !! in those blocks from throwing.
    if (state.summary != null && state.totalCommission != null && state.totalSwap != null) {
        item {
            spacer8Summary(this)
        }
        item {
            profitBlock(state, this)
        }
        item {
            commissionBlock(state, this)
        }
        item {
            swapBlock(state, this)
        }
    }
    if (state.availableTrades.isNotEmpty()) {
        item {
            spacer16Trades(this)
        }
        item {
            tradesSectionTitle(this)
        }
        val availableTrades = state.availableTrades
        val shape: CornerBasedShape = RoundedCornerShape(16.dp)
        // No key is passed, so the lazy list identifies rows by position rather than by trade.
        itemsIndexed(items = availableTrades) { index, item ->
            // Only the outer corners of the group are rounded
            val itemShape: Shape =
                remember(index, availableTrades.size) {
                    // The single-item case is checked first because with one item index 0 is also
                    // lastIndex. For three trades, index 0 is rounded on top, index 1 is a
                    // rectangle and index 2 is rounded at the bottom, so the group reads as one
                    // card.
                    if (availableTrades.size == 1) {
                        shape
                    } else if (index == 0) {
                        shape.copy(
                            bottomEnd = CornerSize(0),
                            bottomStart = CornerSize(0),
                        )
                    } else if (index == availableTrades.lastIndex) {
                        shape.copy(
                            topStart = CornerSize(0),
                            topEnd = CornerSize(0),
                        )
                    } else {
                        RectangleShape
                    }
                }
            // The divider is enabled only from the second row on, so no line is drawn across the
            // card's rounded top edge.
            TradeItem(
                item = item,
                modifier = Modifier
                    .surface(color = AppTheme.colors.surfaceLayer1, shape = itemShape)
                    .dividerTop(color = AppTheme.colors.borderRegular, enabled = index > 0),
            )
        }
    }
    if (state.unavailableTrades.isNotEmpty()) {
        item {
            spacer16Unavailable(this)
        }
        item {
            unavailableSectionTitle(this)
        }
        val unavailableTrades = state.unavailableTrades
        val shape: CornerBasedShape = RoundedCornerShape(16.dp)
        // Uses the same corner shaping as the available trades, keyed by index and list size so
        // that shapes are recomputed when the list grows or shrinks.
        itemsIndexed(items = unavailableTrades) { index, item ->
            // Only the outer corners of the group are rounded
            val itemShape: Shape =
                remember(index, unavailableTrades.size) {
                    if (unavailableTrades.size == 1) {
                        shape
                    } else if (index == 0) {
                        shape.copy(
                            bottomEnd = CornerSize(0),
                            bottomStart = CornerSize(0),
                        )
                    } else if (index == unavailableTrades.lastIndex) {
                        shape.copy(
                            topStart = CornerSize(0),
                            topEnd = CornerSize(0),
                        )
                    } else {
                        RectangleShape
                    }
                }
            // Same row styling as the available trades, but the 0.5 alpha comes last in the chain,
            // so the whole row, its surface included, is faded to mark these trades as
            // unavailable.
            TradeItem(
                item = item,
                modifier = Modifier
                    .surface(color = AppTheme.colors.surfaceLayer1, shape = itemShape)
                    .dividerTop(color = AppTheme.colors.borderRegular, enabled = index > 0)
                    .alpha(alpha = 0.5f),
            )
        }
        // The footer caption sits below the unavailable card and is shown only when that section
        // exists.
        item {
            unavailableSectionFooter(this)
        }
    }
    item {
        spacer24Footer(this)
    }
}

@Composable
internal fun screenContent(state: ViewState, intents: ViewIntents) {
    BottomBarStateRestoreEffect(false)

    // The system back press and the top bar's back action both call intents.navigateBack, so they
    // behave the same.
    OnBackPressedHandler(onBack = intents.navigateBack)

    Column(
        modifier = Modifier.fillMaxSize().navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(navigationIcon = { backAction(intents) })

        VSpacer(height = 16.dp)

        Text(
            text = stringResource(R.string.closing_trades_screen_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )

        // weight(1f) gives the list all the height left in the Column. That keeps the title above
        // and the button below fixed while only the list scrolls.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(16.dp),
        ) {
            populateList(
                state = state,
                scope = this,
            )
        }

        // The button sits outside the scrolling list and calls intents.closeAll. state.isLoading
        // switches it to its loading look.
        NegativeButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = intents.closeAll,
            loading = state.isLoading,
        ) { closeAllButtonText(this) }

        VSpacer(height = 16.dp)
    }
}
