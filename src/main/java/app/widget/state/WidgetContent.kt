/*
 * Builds the screen for configuring a home-screen widget. WidgetConfigureScreen picks a view model
 * by widget kind. It uses the one passed in if its type matches; otherwise it creates one through
 * the factory from composition locals, keyed by the current navigation entry. It then hands the
 * view model to MviScreen for rendering and forwards the view model's events to the navigator. The
 * other composables are pieces of the configure UI, driven by ConfigureViewState and
 * ConfigureIntentFactory. getTitleRes maps each WidgetKind to its title string.
 */
package app.widget.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.di.LocalViewModelFactory
import app.mvi.BaseViewModel
import app.navigation.LocalNavEntry
import app.navigation.LocalNavigator
import app.navigation.viewModelKey
import app.ui.components.ChipsRow
import app.ui.components.HorizontalSpacer
import app.ui.components.PrimaryButton
import app.ui.components.VerticalSpacer
import app.ui.localization.localizedString
import app.ui.painter.iconPainter
import app.ui.preview.LocalIsPreview
import app.ui.screen.AppLazyColumn
import app.ui.screen.MviScreen
import app.ui.search.SearchField
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.util.currentLocale
import app.widget.filter.InstrumentFilter
import app.widget.model.WidgetKind
import app.widgetconfig.PendingOrdersConfigureComposables
import app.widget.pendingorders.PendingOrdersConfigureViewModel
import app.widget.search.InstrumentSearchField
import com.litefinance.cabinet.R

/**
 * The button's enabled flag comes from state.canSave(), while the hint below depends only on
 * state.kind, so the two are decided separately.
 */
@Composable
fun SaveSection(
    state: ConfigureViewState,
    onSave: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 16.dp),
    ) {
        PrimaryButton(
            onClick = onSave,
            modifier = Modifier.fillMaxWidth(),
            enabled = state.canSave(),
        ) {
            SaveButtonLabel(state)
        }

        // Hint shown when saving is unavailable
        if (state.kind == WidgetContentKind.SaveUnavailable) {
            // The spacer sits inside the condition, so there is no gap under the button when the
            // hint is hidden.
            VerticalSpacer(8.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = iconPainter(R.drawable.ic_warning_error_24),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = LocalAppColors.current.textTertiary,
                )

                HorizontalSpacer(4.dp)
                Text(
                    text = localizedString(R.string.widgets_configure_homeScreenOnly_hint),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.caption,
                )
            }
        }
    }
}

/**
 * The search field appears above the list only when isSearchVisible is set. The list gets
 * weight(1f), so it fills the column height left after the field and any siblings.
 */
@Composable
fun ColumnScope.SearchBar(
    state: ConfigureViewState,
    intents: ConfigureIntentFactory,
) {
    // The locale is read once per composition and passed into instrumentItems with the state and
    // intents.
    val locale = currentLocale(LocalContext.current)

    if (state.isSearchVisible) {
        InstrumentSearchField(state.search, intents.onSearchQueryChanged, intents.onInstrumentSelected)
    }

    AppLazyColumn(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        instrumentItems(state, locale, intents)
    }
}

/**
 * Same list layout as SearchBar but with no search field; the items come from optionItems instead
 * of instrumentItems.
 */
@Composable
fun ColumnScope.InstrumentsContent(
    state: ConfigureViewState,
    intents: ConfigureIntentFactory,
) {
    AppLazyColumn(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        optionItems(state, intents)
    }
}

/**
 * The caller owns the query and the selected filter; changes go back only through onQueryChanged
 * and onFilterClick.
 */
@Composable
fun ContentSearchField(
    filters: List<InstrumentFilter>,
    selectedFilter: InstrumentFilter,
    count: Int,
    query: String,
    onFilterClick: (InstrumentFilter) -> Unit,
    onQueryChanged: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background, RectangleShape),
    ) {
        Text(
            text = localizedString(R.string.instruments),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.titleSmall,
        )
        VerticalSpacer(8.dp)

        SearchField(
            query,
            onQueryChanged,
            { focusManager.clearFocus() },
            placeholder = localizedString(R.string.search),
            backgroundColor = LocalAppColors.current.surface,
            cornerRadius = 16.dp,
            leadingIconRes = R.drawable.ic_search_24,
            autoFocus = false,
        )
        VerticalSpacer(8.dp)

        // With an empty filter list the chips row and its trailing spacer are both skipped, so the
        // search field is followed by only one 8dp gap.
        if (filters.isNotEmpty()) {
            ChipsRow(
                filters,
                { it == selectedFilter },
                { it.titleRes },
                onFilterClick,
                badge = { count },
                contentPadding = PaddingValues(horizontal = 0.dp),
            )
            VerticalSpacer(8.dp)
        }
    }
}

/**
 * Needs a ColumnScope receiver because weight(1f) only exists there; the title takes up the free
 * height of the parent column.
 */
@Composable
fun ColumnScope.WidgetTitle(kind: WidgetKind) {
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Text(
            text = localizedString(getTitleRes(kind)),
            color = LocalAppColors.current.textTertiary,
            style = LocalAppTypography.current.bodyMedium,
        )
    }
}

@Composable
fun WidgetConfigureScreen(
    kind: WidgetKind,
    viewModel: BaseViewModel? = null,
) {
    when (kind) {
        WidgetKind.PendingOrders -> {
            // Uses a safe cast: a supplied view model of another type is ignored, and a new one is
            // built from the factory instead.
            val pendingOrdersViewModel = viewModel as? PendingOrdersConfigureViewModel
                ?: run {
                    val viewModelFactory = LocalViewModelFactory.current
                    val key = viewModelKey(LocalNavEntry.current)
                    // remember keeps the instance across recompositions and rebuilds it only when
                    // the factory instance changes.
                    remember(viewModelFactory) {
                        viewModelFactory.create(
                            key,
                            PendingOrdersConfigureViewModel::class,
                            false,
                        ) as PendingOrdersConfigureViewModel
                    }
                }
            val navigator = LocalNavigator.current
            MviScreen(
                pendingOrdersViewModel,
                !LocalIsPreview.current,
                PendingOrdersConfigureComposables.PendingOrdersConfigureContent,
            )
            // Keyed on the view model, so event forwarding restarts if the instance changes and is
            // cancelled when the screen leaves composition.
            LaunchedEffect(pendingOrdersViewModel) {
                navigator.handleEvents(pendingOrdersViewModel)
            }
        }

        else -> {
            val configureViewModel = viewModel as? ConfigureViewModel
                ?: run {
                    val viewModelFactory = LocalViewModelFactory.current
                    val key = viewModelKey(LocalNavEntry.current)
                    remember(viewModelFactory) {
                        // Unlike the pending-orders branch, this call passes kind to the factory
                        // as an extra argument.
                        viewModelFactory.create(
                            key,
                            ConfigureViewModel::class,
                            false,
                            kind,
                        ) as ConfigureViewModel
                    }
                }
            val navigator = LocalNavigator.current
            // The rendering lambda passes state and intents straight to WidgetContent.
            MviScreen(configureViewModel, !LocalIsPreview.current) { state, intents ->
                WidgetContent(state, intents)
            }
            LaunchedEffect(configureViewModel) {
                navigator.handleEvents(configureViewModel)
            }
        }
    }
}

/**
 * Written as a when expression with no else, so the compiler requires every WidgetKind to be
 * mapped. For example, WidgetKind.BelvaRa returns R.string.widgets_belvaRa_title.
 */
fun getTitleRes(kind: WidgetKind): Int {
    return when (kind) {
        WidgetKind.CurrencyQuotes -> R.string.widgets_currencyQuotes_header
        WidgetKind.BelvaRa -> R.string.widgets_belvaRa_title
        WidgetKind.OnePairVisual -> R.string.widgets_onePair_title
        WidgetKind.SelreLin -> R.string.widgets_selreLin_title
        WidgetKind.OpenPositions -> R.string.widgets_openPositions_title
        WidgetKind.PnlPeriod -> R.string.widgets_pnlPeriod_title
        WidgetKind.SignalsAnalytics -> R.string.widgets_signalsAnalytics_title
        WidgetKind.EconomicCalendar -> R.string.widgets_economicCalendar_title
        WidgetKind.PendingOrders -> R.string.widgets_pendingOrders_title
    }
}
