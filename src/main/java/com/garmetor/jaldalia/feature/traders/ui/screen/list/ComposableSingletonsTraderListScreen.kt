/*
 * Holds the trader list screen's composable lambdas as single shared values: a top divider item, a
 * loading item and the whole screen content. The screen content builds the lazy list inside
 * AccountInfoScaffold, choosing its items from the load state. When the list is loaded and the
 * selected category has traders, it overlays floating buttons at the bottom. The panel's measured
 * pixel height is kept in remembered state and passed to traderList in dp, together with
 * maxHeight. After the layout, at most one bottom sheet is shown, and back presses go to
 * intents.navigateBack.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.account.ui.AccountInfoScaffold
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.ui.component.ListErrorMessage
import com.garmetor.jaldalia.feature.traders.ui.screen.list.component.PeriodBottomSheet
import com.garmetor.jaldalia.feature.traders.ui.screen.list.component.SortBottomSheet
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.compose.lastItemCenteredArrangement
import com.garmetor.uikit.theme.AppTheme

// Shared composable lambdas of the trader list screen.
internal object ComposableSingletonsTraderListScreenKt {

    // Divider shown at the top of the trader list.
    val traderListDividerItem: @Composable LazyItemScope.() -> Unit = {
        SurfaceDivider(24.dp, 8.dp)
    }

    // Loader shown while the trader list is not loaded yet.
    val traderListLoadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Centred in a full-width box with 16dp padding, so the loader stays in the middle of
            // the row.
            CircularLoader()
        }
    }

    // Whole trader list screen content.
    val traderListScreenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().navigationBarPaddings(),
        ) {
            // Used only to turn the panel height measured in pixels into dp for traderList.
            val density = LocalDensity.current
            // Measured height of the floating buttons panel, in pixels.
            var floatingButtonsHeight by remember { mutableIntStateOf(0) }
            // Recomputed only when the load state changes. Outside Ready, the list holds just the
            // divider and one loading or error item, and lastItemCenteredArrangement is used for
            // that case.
            val verticalArrangement = remember(state.loadState) {
                if (state.loadState == ContentLoadState.Ready) Arrangement.Top else lastItemCenteredArrangement
            }
            AccountInfoScaffold(
                modifier = Modifier.fillMaxSize().navigationBarPaddings(),
                showAccountInfo = true,
                verticalArrangement = verticalArrangement,
            ) { listState ->
                item(key = "trader list surface divider", content = traderListDividerItem)
                // NotStarted and Loading share the loader item. Each item key is a fixed string,
                // so each state adds at most one keyed item after the divider.
                when (state.loadState) {
                    is ContentLoadState.NotStarted, is ContentLoadState.Loading ->
                        item(key = "trader list loading content", content = traderListLoadingItem)

                    is ContentLoadState.Error -> item(key = "trader list error content") {
                        // The cast repeats the Error branch's check inside the item lambda.
                        // rememberUpdatedState refreshes the message whenever this item recomposes
                        // with a new error.
                        val message by rememberUpdatedState(
                            (state.loadState as ContentLoadState.Error).error.message
                        )
                        ListErrorMessage(message, Modifier.padding(16.dp).fillMaxWidth())
                    }

                    is ContentLoadState.Ready -> traderList(
                        state,
                        intents,
                        listState,
                        maxHeight,
                        with(density) { floatingButtonsHeight.toDp() },
                    )
                }
            }

            // getValue throws if traderStates has no entry for the selected category, so the map
            // needs a key for every selectable category.
            val isTraderListEmpty = remember(state.selectedCategory, state.traderStates) {
                state.traderStates.getValue(state.selectedCategory).traders.isEmpty()
            }
            // The panel is composed only when the list is loaded and has traders; otherwise no
            // floating buttons appear.
            if (!isTraderListEmpty && state.loadState is ContentLoadState.Ready) {
                // onSizeChanged comes first, so it reports the panel's full height. Writing it to
                // floatingButtonsHeight recomposes the list with the new value.
                val floatingModifier = Modifier
                    .onSizeChanged { floatingButtonsHeight = it.height }
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(*AppTheme.colors.gradientFloatPanelBottom.toTypedArray())
                    )
                // Favorite needs both a sort and a period. Other categories need only a period. If
                // a required value is null, no buttons are drawn.
                if (state.selectedCategory == TradersCategory.Favorite &&
                    state.selectedFavoriteSort != null &&
                    state.selectedPeriod != null
                ) {
                    FavoriteTradersFloatingButtons(
                        state.selectedFavoriteSort,
                        state.selectedPeriod,
                        intents.openSort,
                        intents.openPeriod,
                        floatingModifier,
                    )
                } else if (state.selectedCategory != TradersCategory.Favorite && state.selectedPeriod != null) {
                    TradersFloatingButtons(
                        state.selectedPeriod,
                        state.showFilterIndicator,
                        intents.openFilters,
                        intents.openPeriod,
                        floatingModifier,
                    )
                }
            }
        }
        if (state.showSortBottomSheet && state.selectedFavoriteSort != null) {
            // The sort sheet takes priority, so if both sheet flags are set, only this sheet
            // shows. Both sheets sit outside BoxWithConstraints and are composed after it.
            SortBottomSheet(state.selectedFavoriteSort, intents.closeSort, intents.selectSort)
        } else if (state.showPeriodBottomSheet && state.selectedPeriod != null) {
            PeriodBottomSheet(state.selectedPeriod, intents.closePeriod, intents.selectPeriod)
        }
    }
}
