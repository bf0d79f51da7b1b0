/*
 * Compose UI for the global search screen. showSearchScreen gets a SearchViewModel from the
 * view-model registry under the current screen's key and passes its state and intent handler
 * through ViewModelScreen into showSearchContent. It also runs handleSearchEffects with the
 * navigator for the view model's lifetime. showSearchContent draws a focused search field in the
 * top bar, then picks one of four bodies from ViewState. The results body trims collapsed sections
 * before handing them to searchResultItems, and addSectionItems lays out one section as a run of
 * lazy rows between two spacers.
 */
package app.globalsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.LocalNavigator
import app.navigation.LocalScreen
import app.navigation.screenKey
import app.registry.LocalViewModelRegistry
import app.search.SearchBackButton
import app.search.SearchField
import app.ui.collapsing.CollapsingFlingConnection
import app.ui.compose2.AppInsetsSpacer
import app.ui.compose2.AppTopBar
import app.ui.compose2.FixedSpacer
import app.ui.compose2.withBorder
import app.ui.list.ItemClickListener
import app.ui.locals.LocalIsEmbedded
import app.ui.resources.drawableResource
import app.ui.screen.ViewModelScreen
import app.ui.theme.PortalTheme
import app.ui2.ErrorView
import app.ui2.StatusText
import app.ui2.clearFocusOnTap
import app.ui2.roundedBackground
import com.litefinance.cabinet.R

/**
 * Loading body that showSearchContent shows while state.isLoading is true: two cards of section
 * placeholders, each with 12dp above it.
 */
@Composable
fun showLabels() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        FixedSpacer(12.dp)
        Card(
            colors = CardDefaults.cardColors(containerColor = PortalTheme.colors.cardBackground)
        ) {
            SectionPlaceholder()
        }
        FixedSpacer(12.dp)
        Card(
            colors = CardDefaults.cardColors(containerColor = PortalTheme.colors.cardBackground)
        ) {
            SectionPlaceholder()
        }
    }
}

@Composable
fun showResultsList(
    state: ViewState,
    onIntent: SearchIntentHandler,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The empty message appears only when both lists are empty; if either list has items, the list
    // is drawn and the empty section still goes to searchResultItems.
    if (state.instruments.isEmpty() && state.traders.isEmpty()) {
        StatusText(stringResource(R.string.no_results))
    } else {
        // Collapsed sections show only the first few results
        val instruments = remember(state.instruments, state.instrumentsExpanded) {
            // The trimmed list is kept until the list or the flag changes. With 10 instruments
            // collapsed, 3 rows remain; take returns every item when there are fewer than 3.
            if (state.instrumentsExpanded) state.instruments else state.instruments.take(3)
        }
        val traders = remember(state.traders, state.tradersExpanded) {
            // Traders use a collapsed limit of 4 rather than 3, so 6 traders collapsed give 4
            // rows.
            if (state.tradersExpanded) state.traders else state.traders.take(4)
        }
        LazyColumn(
            modifier = Modifier
                .nestedScroll(CollapsingFlingConnection(keyboardController))
                .padding(horizontal = 16.dp)
        ) {
            // Gets the trimmed lists plus the full state, so expand buttons and flags still read
            // from ViewState.
            searchResultItems(instruments, state, traders, onIntent)
        }
    }
}

/**
 * Banner with a border on its start side, an information icon in a rounded box and a message in
 * error colours.
 */
@Composable
fun showInfoBanner(text: String) {
    Row(
        modifier = Modifier
            .withBorder(
                color = PortalTheme.colors.blue,
                showStart = true
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .roundedBackground(
                    color = PortalTheme.colors.interactiveSecondary,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = drawableResource(R.drawable.ic_information_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = PortalTheme.colors.redInvalid
            )
        }
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = PortalTheme.colors.textError,
            style = PortalTheme.typography.body2Medium,
        )
    }
}

@Composable
fun showSearchScreen(
    viewModel: SearchViewModel = run {
        val registry = LocalViewModelRegistry.current
        val key = LocalScreen.current.screenKey()
        remember(registry) {
            // The remember call is keyed only on the registry, so the lookup runs again only when
            // the registry changes. The instance is then kept across recompositions.
            registry.getOrCreate(key, SearchViewModel::class, false) as SearchViewModel
        }
    },
) {
    val navigator = LocalNavigator.current
    ViewModelScreen(viewModel, !LocalIsEmbedded.current) { state: ViewState, onIntent: SearchIntentHandler ->
        showSearchContent(state, onIntent)
    }
    // Keyed on the view model, the effect handler restarts if a different instance is passed in.
    // It is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        handleSearchEffects(viewModel, navigator)
    }
}

@Composable
fun showSearchContent(
    state: ViewState,
    onIntent: SearchIntentHandler,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PortalTheme.colors.background)
            .clearFocusOnTap()
            .systemBarsPadding()
    ) {
        // The same requester has to stay attached to SearchField across recompositions.
        // LaunchedEffect(Unit) runs once after the first composition, when SearchField has already
        // attached it, so the field is focused on entry.
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        AppTopBar(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 10.dp),
            title = { SearchField(state, onIntent, keyboardController, focusRequester) },
            navigationIcon = { SearchBackButton(onIntent) },
            actions = { SearchTopBarActions(state, onIntent) },
        )
        val isLoading = state.isLoading
        val error = state.error
        // Order sets the priority: loading beats error, and error beats the query check. A query
        // of "" or "a" shows the prompt even if old results exist, while "ab" shows the results
        // list.
        when {
            isLoading -> showLabels()
            error != null -> ErrorView(error)
            state.searchQuery.length <= 1 -> StatusText(stringResource(R.string.globalSearch_enterSearch_cabinet))
            else -> showResultsList(state, onIntent)
        }
    }
}

/**
 * Emits one section as a spacer, one row per item and another spacer. Keys from key must be unique
 * across the whole LazyColumn, because Compose rejects duplicate keys.
 */
fun LazyListScope.addSectionItems(
    isExpanded: Boolean,
    onItemClicked: ItemClickListener,
    title: @Composable () -> Unit,
    items: List<ViewData>,
    key: (Int, ViewData) -> Any,
    itemContent: @Composable (ViewData) -> Unit,
) {
    item {
        AppInsetsSpacer()
    }
    // One shape instance is shared by every row of the section.
    val shape = RoundedCornerShape(16.dp)
    // isFirst and isLast come from the index, so a single item sets both. An empty list emits no
    // rows, but both spacers are still added.
    itemsIndexed(items, key = key) { index, item ->
        SearchAlternativeWayItem(
            item = item,
            shape = shape,
            isFirst = index == 0,
            isLast = index == items.lastIndex,
            title = title,
            itemContent = itemContent,
            isExpanded = isExpanded,
            onItemClicked = onItemClicked,
        )
    }
    item {
        AppInsetsSpacer()
    }
}
