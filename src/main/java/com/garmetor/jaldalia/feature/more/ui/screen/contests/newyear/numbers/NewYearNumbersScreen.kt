/*
 * Shows the paged list of New Year numbers under a title bar with a back action and connects it to
 * its view model through the MVI screen helper. The view model's state drives the screen: the load
 * state picks what the body shows, and the list and footer read the numbers and the next-page
 * status. The system back press, the toolbar back button and reaching the list bottom go back to
 * the model as intents. The model's screen events are collected and turned into back navigation or
 * results for the flow engine.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.component.NewYearNumber
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
private fun screenContent(state: ViewState, intents: ViewIntents) {
    // The system back press and the toolbar back action both send the same navigateBack intent.
    OnBackPressedHandler(intents.navigateBack)
    Column(
        modifier = Modifier
            .navigationBarPaddings()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopAppBar(
            title = stringResource(R.string.contests_newYearChallenge_numbers),
            navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
        )
        LceContent(state = state.loadState) { listContent(state = state, intents = intents) }
    }
}

@Composable
private fun listContent(state: ViewState, intents: ViewIntents) {
    // One remembered list state is shared by the bottom watcher and the LazyColumn, so the watcher
    // tracks this list's scroll position.
    val listState = rememberLazyListState()
    // itemsCount counts only the numbers, not the footer item added after them.
    com.garmetor.uikit.component.ListBottomWatcher(
        state = listState,
        itemsCount = state.numbers.size,
        onBottomReach = intents.loadNextPage,
    )
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(16.dp),
    ) {
        populateNumbers(state = state, intents = intents, scope = this)
    }
}

private fun populateNumbers(
    state: ViewState,
    intents: ViewIntents,
    scope: LazyListScope,
) {
    val numbers = state.numbers
    val shape = RoundedCornerShape(16.dp)
    scope.itemsIndexed(
        items = numbers,
        key = { _, number -> number.id.toString() },
    ) { index, number ->
        val size = numbers.size
        // Only the outer corners of the first and last items are rounded
        val itemShape = remember(index, size) {
            when {
                // For three items, index 0 keeps its top corners, index 1 is a plain rectangle and
                // index 2 keeps its bottom corners; a single item keeps all four.
                numbers.size == 1 -> shape
                index == 0 -> shape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                index == numbers.lastIndex -> shape.copy(
                    topStart = CornerSize(0),
                    topEnd = CornerSize(0)
                )

                else -> RectangleShape
            }
        }
        NewYearNumber(
            number,
            modifier = Modifier
                .fillMaxWidth()
                .dividerTop(color = AppTheme.colors.borderRegular, enabled = index != 0)
                .background(color = AppTheme.colors.surfaceLayer1, shape = itemShape),
        )
    }
    // The footer is added after every number whatever the list holds; what it shows comes from
    // nextPageLoadingState, and it also gets the loadNextPage intent.
    scope.item {
        NextPageLoadingState(state.nextPageLoadingState, intents.loadNextPage)
    }
}

@Composable
fun NewYearNumbersScreen(
    model: NewYearNumbersViewModel = run {
        // A default parameter value is computed during composition, so composition locals can be
        // read here.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The view model instance is kept per store and scoped to the current flow
        remember(store) {
            store.get(flowKey, NewYearNumbersViewModel::class, false, *emptyArray<Any>()) as NewYearNumbersViewModel
        }
    }
) {
    // The engine is read during composition because the coroutine started by LaunchedEffect cannot
    // read composition locals.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, input -> screenContent(state, input) }
    // Keyed on the model, so collection restarts only when a different model instance is passed
    // in.
    LaunchedEffect(model) {
        // Every event is forwarded, and collectLatest cancels handling of an event
        // still in progress when a newer one arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
