/*
 * Shows a calendar's events in tabs, each tab a page of a horizontal pager with its own lazy list,
 * plus error, empty, first-load and next-page states. CalendarScreen takes its view model from the
 * view-model store under the current flow key, draws the state through MviScreen, and passes
 * navigation and result events to the flow engine. Content reads only ViewState and sends every
 * user action through ViewIntents, so tab changes go through state before the pager moves.
 * NextPageLoadingState is drawn under the last list item to show paging progress or a retry
 * button.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.dashboard.ui.component.CalendarEventCard
import com.garmetor.jaldalia.feature.dashboard.ui.component.EmptyListMessage
import com.garmetor.jaldalia.feature.dashboard.ui.component.ErrorState
import com.garmetor.jaldalia.feature.dashboard.ui.component.ShimmerCard
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.resources.TextRef

@Composable
fun CalendarScreen(
    model: CalendarsViewModel = run {
        // The default model is looked up by flow key and kept with remember per store instance;
        // the `as` cast throws if the stored object is not a CalendarsViewModel.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        remember(store) {
            store.get(flowKey, CalendarsViewModel::class, false) as CalendarsViewModel
        }
    },
): CalendarsResult? {
    // Read here during composition because the LaunchedEffect block below is not composable and
    // cannot read composition locals itself.
    val effectHandler = LocalFlowEngine.current
    MviScreen(model) { state, intents -> Content(state, intents) }
    // Keyed on the model, so collection restarts only if a different model instance is passed, and
    // it is cancelled when the screen leaves composition.
    LaunchedEffect(model) {
        // collectLatest cancels handling of an earlier event when a newer one arrives.
        model.screenEvents
            .collectLatest { viewEffect ->
                when (viewEffect) {
                    is NavigateBack -> effectHandler.navigateBack()
                    is ScreenResult -> effectHandler.accept(viewEffect)
                }
            }
    }
    // Always returns null; ScreenResult events reach the flow engine through accept instead of
    // through this return value.
    return null
}

@Composable
private fun Content(state: ViewState, intents: ViewIntents) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceBackground)
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(title = {
            Text(
                text = stringResource(R.string.calendar_screen_title),
                style = AppTheme.typography.headline5,
            )
        }, navigationIcon = {
            TopAppBar.BackAction(onClick = intents.navigateBack)
        }, actions = {
            IconButton(
                onClick = intents.openFilter,
                modifier = Modifier
                    .size(44.dp)
                    .padding(end = 6.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = AppTheme.colors.contentAccent
                ),
            ) {
                // TopStart alignment keeps the icon in place while the badge is aligned to the
                // opposite corner.
                Box(contentAlignment = Alignment.TopStart) {
                    Icon(
                        painter = painterResource(R.drawable.ic_filter_outline_24),
                        contentDescription = null,
                    )
                    // The badge is 12dp with a background-coloured circle, and the 2dp padding
                    // leaves an 8dp negative-coloured dot inside it (12 - 2 - 2). The ring sets
                    // the dot apart from the icon behind it; moving padding before background
                    // would shrink the ring away.
                    if (state.filterChanged) Box(
                        Modifier
                            .align(Alignment.TopEnd)
                            .size(12.dp)
                            .background(AppTheme.colors.surfaceBackground, CircleShape)
                            .padding(2.dp)
                            .surface(
                                color = AppTheme.colors.contentNegative,
                                shape = CircleShape,
                            ),
                    )
                }
            }
        })
        // Tab clicks only send an intent; the pager moves later, when the new tab comes back in
        // state.
        TabRow(
            tabs = CalendarEventsTab.entries,
            isSelected = { it == state.currentCalendarEventsTab },
            tabTitle = { stringResource(it.titleRes) },
            onTabClick = { intents.selectCalendarEventsTab(it) },
            contentPadding = PaddingValues(horizontal = 8.dp),
        )
        // The start page comes from the state's tab, so a recreated screen opens on the selected
        // tab without animating to it.
        val pagerState = rememberPagerState(
            initialPage = CalendarEventsTab.entries.indexOf(state.currentCalendarEventsTab),
            pageCount = { CalendarEventsTab.entries.size }
        )
        // Runs again whenever the selected tab changes in state and animates the pager to that
        // tab's index, for example to page 1 if that tab is second in the enum.
        LaunchedEffect(key1 = state.currentCalendarEventsTab) {
            pagerState.animateScrollToPage(CalendarEventsTab.entries.indexOf(state.currentCalendarEventsTab))
        }
        // User swiping is turned off, so the tab row is the only way to change pages and the pager
        // cannot drift from the state's tab.
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) {
            // Remembered inside the page, so each tab gets its own scroll position.
            val listState = rememberLazyListState()
            val tab = CalendarEventsTab.entries[it]
            // A null value means this tab has no loaded data yet, and an empty list means it
            // loaded with no events. Because the whole state is a key, the lookup runs again on
            // every state change.
            val items = remember(state, tab) {
                state.calendarEvents[tab]
            }
            items?.let {
                // The bottom watcher is only attached when there are items, so an unloaded or
                // empty tab never asks for a next page.
                if (it.isNotEmpty()) ListBottomWatcher(listState, it.size, intents.requestNextPage)
            }
            // The error is screen-wide, so every page shows it whatever its tab; retrying selects
            // this page's tab again through the same intent used by the tab row.
            val error = state.error
            if (error != null) {
                ErrorState(
                    title = error.title.resolveRef(),
                    message = error.description?.resolveRef(),
                    onClick = { intents.selectCalendarEventsTab(tab) },
                )
            } else if (items != null && items.isEmpty()) {
                // Reached only when the tab loaded with zero events; a null list falls through to
                // the shimmer placeholder.
                EmptyListMessage(
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    state = listState,
                ) {
                    // Spacers at the top and bottom pad the list inside the scroll area, so the
                    // padding scrolls with the content.
                    item { VSpacer(16.dp) }
                    if (items != null) {
                        val shape = RoundedCornerShape(16.dp)
                        itemsIndexed(items) { index, item ->
                            // Only the outer corners of the group stay rounded
                            val itemShape = remember(index, items.size) {
                                // With 3 items, index 0 keeps only its top corners, index 1 is a
                                // plain rectangle and index 2 keeps only its bottom corners; a
                                // single item keeps all four.
                                when {
                                    items.size == 1 -> shape
                                    index == 0 -> shape.copy(
                                        bottomStart = CornerSize(0),
                                        bottomEnd = CornerSize(0),
                                    )

                                    index == items.lastIndex -> shape.copy(
                                        topStart = CornerSize(0),
                                        topEnd = CornerSize(0),
                                    )

                                    else -> RectangleShape
                                }
                            }
                            Column(
                                modifier = Modifier.surface(
                                    color = AppTheme.colors.surfaceLayer1,
                                    shape = itemShape,
                                )
                            ) {
                                // No divider on the first card, so a line appears only between two
                                // neighbouring cards.
                                CalendarEventCard(
                                    event = item,
                                    onClick = { intents.openEvent(item) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .dividerTop(
                                            color = AppTheme.colors.borderRegular,
                                            enabled = index != 0,
                                        )
                                )
                                // The footer sits inside the last item's surface column, so it
                                // shares that item's rounded bottom corners.
                                if (index == items.lastIndex) {
                                    NextPageLoadingState(
                                        isLoading = state.nextPageLoading,
                                        error = state.nextPageLoadingErrorMessage,
                                        onTryAgain = intents.requestNextPage,
                                    )
                                }
                            }
                        }
                    } else {
                        // First load: one shimmer card stands in for the list until this tab's
                        // events arrive.
                        item { ShimmerCard(Modifier.fillMaxWidth()) }
                    }
                    item { VSpacer(16.dp) }
                }
            }
        }
    }
}

/**
 * Loading takes priority over an error; with neither, it draws an empty full-width column.
 */
@Composable
private fun NextPageLoadingState(
    isLoading: Boolean,
    error: TextRef?,
    onTryAgain: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isLoading) {
            // Four shimmer rows, each with a top divider, stand in for the next page while it
            // loads.
            repeat(4) {
                ShimmerCard(
                    Modifier
                        .fillMaxWidth()
                        .dividerTop(
                            color = AppTheme.colors.borderRegular,
                            enabled = true,
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                )
            }
        } else if (error != null) {
            // The spacers above and below the message and the button keep the error text apart
            // from the last card and the retry button.
            VSpacer(16.dp)
            Text(
                text = error.resolveRef(),
                style = AppTheme.typography.body1,
            )
            VSpacer(16.dp)
            PrimaryButton(
                onClick = onTryAgain,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .heightIn(min = 60.dp),
            ) {
                Text(text = stringResource(id = R.string.empty_journal_filter_reset_button))
            }
            VSpacer(8.dp)
        }
    }
}

/**
 * Draws Content alone with a fixed state and default intents, without a view model or flow engine.
 */
@ThemePreviews
@Composable
private fun ContentPreview() {
    PreviewColumn(contentPadding = PaddingValues()) {
        // Preview with an empty list state and fresh intents.
        Content(state = ViewState(currentCalendarEventsTab = CalendarEventsTab.Soon), intents = ViewIntents())
    }
}
