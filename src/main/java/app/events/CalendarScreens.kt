/*
 * Builds the calendar events screen. The screen composable gets its view model from the registry,
 * passes it to a ModalBottomSheet that renders the pane, and keeps it observed by the flow cache
 * while it is shown. The content composable stacks a top bar, a tab row and a pager. The page is
 * driven only by the view state's current tab, so a tab click goes out through the actions and
 * comes back as new state. The footer composable shows loading placeholders, an error with a retry
 * button, or nothing.
 */
package app.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import calendar.CalendarEventsTab
import app.chart.ChartIcons
import components.AppButton
import components.AppTabRow
import components.AppTopBar
import components.VerticalSpacer
import components.shimmer
import eventlist.EventItemPlaceholder
import app.flow.FlowAnimations
import flow.LocalFlowCache
import registry.LocalViewModelRegistry
import resource2.UiText
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.asString
import uikit.screenPadding
import app.util3.ModalBottomSheet

/**
 * The default view model is created once per registry: remember is keyed only on registry, so a
 * later change of the animation key or of initialCalendarTab reuses the instance already
 * remembered.
 */
@Composable
fun CalendarEventsScreen(
    initialCalendarTab: CalendarEventsTab,
    viewModel: CalendarEventsViewModel = run {
        val registry = LocalViewModelRegistry.current
        val key = FlowAnimations.animationName(FlowAnimations.codec.current)
        remember(registry) {
            registry.getOrCreate(key, CalendarEventsViewModel::class, false, *arrayOf(initialCalendarTab))
                as CalendarEventsViewModel
        }
    }
) {
    val flowCache = LocalFlowCache.current

    ModalBottomSheet(
        collectAsStateProvider = viewModel,
        sheetState = !ChartIcons.iconSettings.current,
        content = { CalendarEventsPane(it) }
    )
    // Observation restarts whenever the view model or the cache instance changes, and the
    // coroutine is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel, flowCache) {
        flowCache.observe(viewModel)
    }
}

/**
 * Top bar, tab row and a pager with one page per calendar tab; the pager
 * follows the selected tab and is not scrollable by the user.
 */
@Composable
fun CalendarEventsContent(viewState: CalendarViewState, actions: CalendarEventsActions) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
            .screenPadding()
    ) {
        AppTopBar(
            title = { CalendarEventsTitle() },
            navigationIcon = { CalendarBackButton(actions) },
            trailingIcons = { CalendarFilterButton(viewState, actions) }
        )
        val tabs = CalendarEventsTab.entries
        // Selection is read from view state rather than kept locally; a click only reports the tab
        // through actions.
        AppTabRow(
            tabs,
            { tab -> tab == viewState.currentCalendarEventsTab },
            { tab -> tab.title },
            { tab -> actions.onTabSelected(tab) },
            contentPadding = PaddingValues(horizontal = 8.dp)
        )
        // Starting on the current tab's index makes the first frame show the right page without
        // animating; the page count equals the number of tab entries.
        val pagerState = rememberPagerState(initialPage = tabs.indexOf(viewState.currentCalendarEventsTab)) {
            CalendarEventsTab.entries.size
        }
        // Keyed on the current tab, so each tab change animates the pager; for example, with three
        // entries, selecting the third scrolls to page 2.
        LaunchedEffect(viewState.currentCalendarEventsTab) {
            pagerState.animateScrollToPage(CalendarEventsTab.entries.indexOf(viewState.currentCalendarEventsTab))
        }
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { page ->
            CalendarEventsPage(page, viewState, actions)
        }
    }
}

/**
 * Footer of the event list: placeholders while the next page loads, or the
 * error message with a retry button.
 */
@Composable
fun LoadingFooter(
    UI_STATE: Boolean,
    uiText: UiText?,
    StatIntent: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Loading takes precedence over an error: when both are set only the four placeholders
        // show, and when neither is set the column stays empty.
        if (UI_STATE) {
            repeat(4) {
                EventItemPlaceholder(
                    Modifier
                        .fillMaxWidth()
                        .shimmer(LocalAppColors.current.placeholder, true)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                )
            }
        } else if (uiText != null) {
            VerticalSpacer(16.dp)
            Text(text = uiText.asString(), style = LocalAppTypography.current.body)
            VerticalSpacer(16.dp)
            AppButton(
                onClick = StatIntent,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .heightIn(min = 60.dp),
                content = { RetryButtonLabel() }
            )
            VerticalSpacer(8.dp)
        }
    }
}
