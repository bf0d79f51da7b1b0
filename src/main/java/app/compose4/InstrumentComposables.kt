/*
 * Composables that read a ViewState and send user actions out through the callbacks in
 * ScreenIntents. DetailsContent overlays sheets chosen by state fields. PriceHeader stacks a
 * checkable item and a refreshable price chart, and adds a buy and sell row when trading is
 * permitted. AnalyticsScreen gets or creates a PortfolioViewModel for the current screen scope,
 * shows it in a modal sheet and binds it to the flow scope. ConfirmationDialog builds a settings
 * block, and favoriteSnackBarMessage builds a favourite snackbar.
 */
package app.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.account.ui.FavoriteIconLambda
import app.chart.model.TradePermission
import app.details.DetailsScreenLambda
import app.feedback2.SnackbarContent
import app.flow.FlowCache
import app.flow.LocalScreenScope
import app.flow.screenScopeKey
import app.flow.coroutines.SerializerProvider
import app.lists.CalendarHolder
import numberformat.NumberFormatter
import app.registry.LocalViewModelRegistry
import app.search.ButtonLambda
import app.text.StringResolver
import app.trading.ui.TradeScreens
import app.ui.compose2.BottomSheetContent
import app.ui.compose2.LabelledTextLambda
import app.ui.compose2.SettingsColumn
import app.ui.compose2.StyleHolder
import app.ui.compose2.rememberInteractionState
import app.ui.compose2.renderCheckableItem
import app.ui.compose2.touchEventModifier
import app.ui.compose7.ComposeBlockLambda
import app.ui.modes.LocalReadOnlyMode
import ui.profitloss.SectionContent
import app.ui.theme.ThemeTextStyles
import app.util3.DashboardUtils
import app.util3.ModalBottomSheet
import cache.model.Symbol
import com.litefinance.cabinet.R

val headerLambda = composableLambdaInstance(-1296704854, false, ComposeBlockLambda(29))
val bodyLambda = composableLambdaInstance(-1045615550, false, AboutModelCompanion(0))
val footerLambda = composableLambdaInstance(-318094653, false, AboutModelCompanion(1))

@Composable
fun DetailsContent(state: ViewState, intents: ScreenIntents) {
    // Each of the three checks below is independent, so several sheets can be composed at once; a
    // null engine or null stop just shows nothing.
    state.quickLimitsEngine?.let { eng ->
        TradeScreens.CloseableSheet(eng = eng, onNavigateOverview = intents.onNavigateOverview, onOpenConditionDialog = intents.onOpenConditionDialog, onOverwriteOpenOrder = intents.onOverwriteOpenOrder)
    }
    state.trailingStop?.let { b ->
        TradeScreens.ActionSheet(b = b, onBack = intents.onBack, onOpenTrigger = intents.onOpenTrigger, onScoreDetails = intents.onScoreDetails, onMigrateTo = intents.onMigrateTo)
    }
    if (state.showTradesSheet) {
        TradeScreens.OrderTabs(trades = state.trades, tradingAvailability = state.tradingAvailability, onInsights = intents.onInsights, onOpenInstructor = intents.onOpenInstructor, onOpenEcn = intents.onOpenEcn, onSimilarTraders = intents.onSimilarTraders, onOpenDetails = intents.onOpenDetails, onOpenRequestCopy = intents.onOpenRequestCopy, onCloseTrade = intents.onCloseTrade, footer = null)
    }
}

@Composable
fun PriceHeader(symbol: String, state: ViewState, intents: ScreenIntents, pv: StyleHolder, colors: CalendarHolder, position: Int, converted: Boolean, candles: List<*>) {
    val fillModifier = Modifier.fillMaxSize()
    Box(modifier = fillModifier) {
        val tabOrdinal = state.selectedTab.ordinal
        // Two tabs have their own callback, all others share a fallback.
        val click: () -> Unit = when (tabOrdinal) {
            // For example, ordinal 5 picks onTab5Action, while ordinal 4 falls through to the
            // shared fallback.
            3 -> intents.onTab3Action
            5 -> intents.onTab5Action
            else -> SerializerProvider(15)
        }
        renderCheckableItem(colors, position, click, 0)
        val interactionState = rememberInteractionState()
        val historyRefreshing = state.historyRefreshing
        // Pull-to-refresh is enabled only while the History tab is
        // selected. On every other tab the gesture is off.
        val listModifier =
            touchEventModifier(modifier =
                BottomSheetContent.pullToRefresh(child = fillModifier, enabled = state.selectedTab == DetailTab.History, pv = pv, onPullToRefresh = intents.onPullToRefresh), state = interactionState)
        // Keyed on every input the lambda captures, so a new state or intents instance rebuilds
        // it; position and colors are not keys because the lambda does not take them.
        val timeframeSelected = remember(symbol, state, intents, pv, interactionState, converted, candles) {
            DetailsScreenLambda(symbol = symbol, state = state, intents = intents, pv = pv, interactionState = interactionState, converted = converted, candles = candles)
        }
        DashboardUtils.PriceChart(modifier = listModifier, colors = colors, onTimeframeSelected = timeframeSelected)
        val availability = state.tradingAvailability
        // The smart cast lets availability be passed as a TradePermission; any other availability
        // leaves out the buy and sell row entirely.
        if (availability is TradePermission) {
            val modifier =
                Modifier.align(Alignment.BottomCenter).padding(16.dp)
            val instrument = state.instrument
            // A missing instrument or price becomes an empty string, so the row still renders with
            // a blank label.
            val bidFormatted = instrument?.bid?.let { NumberFormatter.formatTrimmed(amount = it, converted = null) } ?: ""
            val askFormatted = instrument?.ask?.let { NumberFormatter.formatTrimmed(amount = it, converted = null) } ?: ""
            TradeScreens.CheckboxRow(permission = availability, bidFormatted = bidFormatted, askFormatted = askFormatted, onBuyClick = intents.onBuyClick, onSellClick = intents.onSellClick, modifier = modifier)
        }
    }
}

@Composable
fun AnalyticsScreen(
    symbol: String,
    viewModel: PortfolioViewModel = run {
        // The default argument resolves the view model from the registry under the current screen
        // scope key, passing the symbol wrapped in Symbol.
        val registry = LocalViewModelRegistry.current
        val key = screenScopeKey(LocalScreenScope.current)
        // Remembered on the registry only, so the same view model is kept across recompositions,
        // even if symbol or scope key later change, until the registry instance changes.
        remember(registry) {
            registry.getOrCreate(key, PortfolioViewModel::class, false, Symbol(symbol)) as PortfolioViewModel
        }
    },
) {
    val scope = FlowCache.local.current
    // The sheet is disabled whenever read-only mode is on.
    ModalBottomSheet.show(sheetState = viewModel, enabled = !LocalReadOnlyMode.current, content = SectionContent(symbol = symbol, index = 4))
    // Bind runs once per view model instance, and the effect restarts if a different view model is
    // passed in; its coroutine ends when the screen leaves composition.
    LaunchedEffect(key1 = viewModel) {
        viewModel.bind(scope)
    }
}

@Composable
fun ConfirmationDialog(iconState: String, title: String, isEnabled: Boolean, allowPartialFills: Boolean, onToggle: () -> Unit, onDismiss: () -> Unit) {
    val localColors = ThemeTextStyles.localTextStyle
    val modifier =
        Modifier.background(color = localColors.current.textColorPrimary, shape = RectangleShape)
    // Title and icon state go to the header, onToggle to the body button, and onDismiss with the
    // enabled flag to the footer.
    SettingsColumn(modifier = modifier, header = LabelledTextLambda(iconState, title, 4), body = ButtonLambda(onClick = onToggle, 4), footer = FavoriteIconLambda(onActionClick = onDismiss, text = allowPartialFills, isEnabled = isEnabled))
}

/**
 * True gives the added-to-favourites message and false the removed one.
 */
fun favoriteSnackBarMessage(value: Boolean) =
    SnackbarContent(text = StringResolver.resolve(if (value) R.string.instrumentDetails_communityTab_addedToFavoriteSnackBar_message else R.string.instrumentDetails_communityTab_removedFromFavoriteSnackBar_message))
