/*
 * Builds the dashboard's main screen in Jetpack Compose. The entry composable gets its view model,
 * draws it through MviScreen and passes the model's screen events to the flow engine. The
 * calendar, instruments, signals and traders cards share one layout: a header with a title and an
 * All button, a TabRow, then a HorizontalPager with one page per tab. The caller owns the selected
 * tab. A new tab scrolls the pager, and a page settled by swiping reports its tab back through
 * onTabSelected. bannerItem adds one banner from a list into a lazy list and shows a placeholder
 * while that list is null.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.signals.ui.component.SignalLayout
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.handle
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.jaldalia.feature.dashboard.ui.component.CalendarEventCard
import com.garmetor.jaldalia.feature.dashboard.ui.component.ShimmerCard
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.rememberBannerPainter
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.dashboardTradersTabs
import com.garmetor.jaldalia.feature.trade.ui.component.InstrumentCard
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.ui.component.TraderCardMini
import com.garmetor.jaldalia.feature.traders.ui.screen.list.mapper.titleRes
import com.garmetor.uikit.component.Banner as UikitBanner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.SecondaryIconButton
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen

/**
 * Minimum height for every error and empty-state panel in the pagers below, so those pages don't
 * shrink to the height of their text.
 */
val MESSAGE_HEIGHT = 340.dp

@Composable
fun DashboardMainScreen(
    // by default the view model is taken from the store of the current flow
    model: DashboardMainViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so the lookup runs once per store and the same model instance
        // is kept across recompositions. The cast throws if the store returns another type.
        remember(store) {
            store.get(flowKey, DashboardMainViewModel::class, false) as DashboardMainViewModel
        }
    },
): DashboardResult? {
    // Read here, during composition, because a CompositionLocal can't be read inside the
    // LaunchedEffect coroutine below.
    val engine = LocalFlowEngine.current
    // The model's state and intent sink are handed to dashboardContent, which draws the screen.
    // Each new state recomposes only that content.
    MviScreen(model) { state, intents ->
        DashboardMainScreenSingletons.dashboardContent(state, intents)
    }
    // Keyed on the model, so a new model cancels this collector and starts one on its own events.
    // Every event is handled, including a repeated identical one, in the order it arrives. A newer
    // event waits until the previous engine.handle call has finished.
    LaunchedEffect(model) {
        model.screenEvents
            .collect { event ->
                engine.handle(event)
            }
    }
    return null
}

/**
 * Accent banner that shows the banner's title over the fixed hints text. Its arrow button calls
 * onActionClick, and only registered users can see or press it.
 */
@Composable
internal fun Hint(
    banner: Banner,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val userMode = LocalUserMode.current

    UikitBanner(
        title = banner.title,
        description = stringResource(R.string.hints),
        style = BannerStyle.Accent,
        modifier = modifier,
        painter = rememberBannerPainter(banner.icon),
    ) {
        WSpacer()
        // Recomputed only when the user mode changes, not on every recomposition of the banner.
        val isRegistered = remember(userMode) { userMode is UserMode.Registered }
        // The button is made invisible and disabled instead of being left out. It therefore keeps
        // its space in the banner, and the banner's layout is the same for every user mode, while
        // a guest can neither see nor press it.
        SecondaryIconButton(
            com.garmetor.uikit.R.drawable.ic_arrow_right_20,
            onClick = onActionClick,
            modifier = Modifier.alpha(if (isRegistered) 1f else 0f),
            enabled = isRegistered,
            size = ButtonSize.Small,
            colors = { base ->
                base.copy(
                    contentColor = AppTheme.colors.contentPrimary,
                )
            },
        )
    }
}

/**
 * Card-like error panel with a retry button. A null title or message falls back to the generic
 * error strings, so the panel always shows two lines of text.
 */
@Composable
private fun ErrorMessage(
    title: String?,
    message: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters. The first 16 dp horizontal padding is an outer margin, the surface
    // is drawn inside it, and the second 16 dp padding insets the content within that surface.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = title ?: stringResource(R.string.error),
            style = AppTheme.typography.subhead1,
            color = AppTheme.colors.contentTertiary,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        VSpacer(4.dp)
        Text(
            text = message ?: stringResource(R.string.error_uploadFile_message),
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.contentTertiary,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        VSpacer(16.dp)
        SecondaryButton(
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.retry))
        }
    }
}

/**
 * Centred title with an optional subtitle, used for the empty states of the pagers. It has no
 * background of its own, so the caller's modifier decides its size and margins.
 */
@Composable
private fun StateMessage(
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = title,
            style = AppTheme.typography.subhead1,
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
        )

        // The 12 dp gap is added only together with the subtitle, so a panel with only a title has
        // no trailing space.
        subtitle?.let {
            VSpacer(12.dp)
            Text(
                text = it,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentTertiary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Chooses the banner form from the kind of action. Only WebView and Deeplink banners get a button
 * and a click handler. Unknown actions and a null action draw a plain banner, and taps on it do
 * nothing.
 */
@Composable
private fun Banner(
    banner: Banner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (banner.action) {
        is Banner.Action.WebView,
        is Banner.Action.Deeplink,
            -> {
            // If the banner has no actionTitle, the button falls back to the moreDetails string,
            // so an actionable banner always shows a labelled button.
            UikitBanner(
                title = banner.title,
                description = banner.description,
                style = BannerStyle.Accent,
                painter = rememberBannerPainter(banner.icon),
                buttonText = banner.actionTitle
                    ?: stringResource(R.string.moreDetails),
                onClick = onClick,
                modifier = modifier,
            )
        }

        is Banner.Action.Unknown,
        null,
            -> UikitBanner(
            title = banner.title,
            description = banner.description,
            style = BannerStyle.Accent,
            modifier = modifier,
            painter = rememberBannerPainter(banner.icon),
        )
    }
}

/**
 * Calendar events card with one pager page per CalendarEventsTab. The block decides what every
 * page shows. An Error block puts the error panel on all pages. A Ready block holds a list per
 * tab, and that list may be missing while the tab is still loading.
 */
@Composable
fun CalendarEventsCard(
    tab: CalendarEventsTab,
    block: CalendarBlock,
    onClick: (CalendarEvent) -> Unit,
    onRetry: () -> Unit,
    onTabSelected: (CalendarEventsTab) -> Unit,
    onPageTab: (CalendarEventsTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.talraDex),
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary,
            )

            TextButton(
                onClick = onRetry,
            ) {
                Text(text = stringResource(R.string.all))
            }
        }

        // A tab counts as selected when it equals the tab parameter. A tap only calls
        // onTabSelected, and the pager moves once the caller passes the new tab back in.
        TabRow(
            CalendarEventsTab.entries,
            { it == tab },
            { stringResource(it.titleRes) },
            onTabSelected,
            contentPadding = PaddingValues(horizontal = 8.dp),
        )

        // The start page is the index of the tab in the entries. For example, the second entry
        // starts the pager on page 1. The page count is fixed to the number of entries.
        val pagerState = rememberPagerState(
            initialPage = CalendarEventsTab.entries.indexOf(tab),
            pageCount = { CalendarEventsTab.entries.size },
        )

        // This also runs on first composition, when the pager is already on that page. After a
        // tap, the caller's new tab animates the pager to its page.
        LaunchedEffect(tab) {
            pagerState.animateScrollToPage(CalendarEventsTab.entries.indexOf(tab))
        }
        // A page the user settled on by swiping selects its tab.
        LaunchedEffect(pagerState.settledPage) {
            val settledTab = CalendarEventsTab.entries[pagerState.settledPage]
            // The comparison stops a loop. Once LaunchedEffect(tab) has scrolled to the new tab,
            // the settled page already matches tab, so onTabSelected is not called a second time.
            // The same holds for the first settle at the start page.
            if (settledTab != tab) onTabSelected(settledTab)
        }

        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val currentTab = CalendarEventsTab.entries[page]

            // The block is the same for every page. With an Error block, each page's retry asks to
            // reload only the tab of the page where it was pressed, through onPageTab.
            when (block) {
                is CalendarBlock.Error -> {
                    ErrorMessage(
                        modifier = Modifier.heightIn(min = MESSAGE_HEIGHT),
                        title = block.title?.let { resolveRef(it) },
                        message = block.message,
                        onRetry = { onPageTab(currentTab) },
                    )
                }

                is CalendarBlock.Ready -> {
                    // A null entry means that tab has no data yet and gets shimmer rows. An empty
                    // list means it loaded with no events. The lookup is redone only when the
                    // block or the page's tab changes.
                    val events = remember(block, currentTab) { block.calendarEvents[currentTab] }

                    Column {
                        when {
                            events == null -> {
                                // Four placeholder rows. dividerTop gets i != 0, so rows 1 to 3
                                // draw a top divider and the first does not, which gives three
                                // dividers between four rows.
                                repeat(4) { i ->
                                    ShimmerCard(
                                        Modifier
                                            .fillMaxWidth()
                                            .dividerTop(AppTheme.colors.borderRegular, i != 0)
                                            .padding(
                                                horizontal = 16.dp,
                                                vertical = 12.dp,
                                            ),
                                    )
                                }
                            }

                            // A loaded tab with no events gets the empty-state panel at
                            // MESSAGE_HEIGHT, so the page keeps a steady minimum height.
                            events.isEmpty() -> {
                                StateMessage(
                                    title = stringResource(R.string.talraDex_empty_title),
                                    subtitle = stringResource(R.string.talraDex_empty_subtitle),
                                    modifier = Modifier
                                        .heightIn(min = MESSAGE_HEIGHT)
                                        .padding(horizontal = 16.dp),
                                )
                            }

                            else -> {
                                // The first event card draws no divider. The others get a top
                                // border. Each click reports the event it belongs to.
                                events.forEachIndexed { index, event ->
                                    CalendarEventCard(
                                        event,
                                        { onClick(event) },
                                        Modifier
                                            .fillMaxWidth()
                                            .dividerTop(AppTheme.colors.borderRegular, index != 0),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Instruments card with one page per InstrumentsTab, filled from a map of lists per tab. It has no
 * loading or error branch: a tab missing from cards is shown as an empty list.
 */
@Composable
fun InstrumentsCard(
    tab: InstrumentsTab,
    cards: Map<InstrumentsTab, List<InstrumentUi>>,
    favoritesCount: Int,
    onInstrumentSelected: (Symbol) -> Unit,
    onRetry: () -> Unit,
    onTabSelected: (InstrumentsTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.instruments),
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary,
            )

            TextButton(
                onClick = onRetry,
            ) {
                Text(text = stringResource(R.string.all))
            }
        }

        TabRow(
            InstrumentsTab.entries,
            { it == tab },
            { stringResource(it.titleRes) },
            onTabSelected,
            badge = { if (it == InstrumentsTab.Favorites) TabRowBadge.Count(favoritesCount) else null },
            contentPadding = PaddingValues(horizontal = 8.dp),
        )

        val pagerState = rememberPagerState(
            initialPage = InstrumentsTab.entries.indexOf(tab),
            pageCount = { InstrumentsTab.entries.size },
        )

        // Same two-way sync between the tab and the pager as in CalendarEventsCard: a new tab
        // scrolls the pager, and a swipe that settles on another page reports that page's tab.
        LaunchedEffect(tab) {
            pagerState.animateScrollToPage(InstrumentsTab.entries.indexOf(tab))
        }
        LaunchedEffect(pagerState.settledPage) {
            val settledTab = InstrumentsTab.entries[pagerState.settledPage]
            if (settledTab != tab) onTabSelected(settledTab)
        }

        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val currentTab = InstrumentsTab.entries[page]
            // A missing key becomes an empty list, so a tab that isn't in the map shows the
            // empty-state panel.
            val instruments = remember(cards, currentTab) { cards[currentTab] ?: emptyList() }

            Column {
                if (instruments.isEmpty()) {
                    // An empty Favorites tab gets its own text. Every other empty tab gets the
                    // generic empty-list text.
                    if (currentTab == InstrumentsTab.Favorites) {
                        StateMessage(
                            title = stringResource(R.string.emptyFavorites),
                            subtitle = stringResource(R.string.instruments_empty_favorites_subtitle),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .heightIn(min = MESSAGE_HEIGHT),
                        )
                    } else {
                        StateMessage(
                            title = stringResource(R.string.empty_list_title),
                            subtitle = stringResource(R.string.empty_list_subtitle),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .heightIn(min = MESSAGE_HEIGHT),
                        )
                    }
                } else {
                    // A click passes only the instrument's symbol to onInstrumentSelected.
                    instruments.forEachIndexed { index, instrument ->
                        InstrumentCard(
                            instrument,
                            { onInstrumentSelected(instrument.symbol) },
                            Modifier
                                .fillMaxWidth()
                                .dividerTop(AppTheme.colors.borderRegular, index != 0),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Static loading version of InstrumentsCard. It has the same header and surface, plain tab labels
 * in place of a TabRow, and five shimmer rows, and it takes no data and no callbacks.
 */
@Composable
internal fun InstrumentsCardLoader(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.instruments),
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary,
            )

            // Disabled with an empty handler, so the All button keeps its place in the header but
            // can't be pressed while loading.
            TextButton(
                onClick = {},
                enabled = false,
            ) {
                Text(text = stringResource(R.string.all))
            }
        }

        // With unbounded set to true, the labels are measured at their full width even if that
        // exceeds the card, and they are laid out from the start edge instead of being squeezed.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .wrapContentSize(Alignment.CenterStart, unbounded = true),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Favorites label gets a 16 dp shimmer block where InstrumentsCard shows its count
            // badge. The other labels use 12 dp padding, close to the space a TabRow tab takes.
            InstrumentsTab.entries.forEach { tab ->
                if (tab == InstrumentsTab.Favorites) {
                    Row(
                        modifier = Modifier.padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(tab.titleRes),
                            style = AppTheme.typography.body2,
                            color = AppTheme.colors.contentTertiary,
                        )
                        ShimmerSpacer(16.dp)
                    }
                } else {
                    Text(
                        text = stringResource(tab.titleRes),
                        modifier = Modifier.padding(12.dp),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.contentTertiary,
                    )
                }
            }
        }

        // Five placeholder rows. Each row except the first draws a top divider.
        repeat(5) { index ->
            ShimmerCard(
                Modifier
                    .fillMaxWidth()
                    .dividerTop(AppTheme.colors.borderRegular, index != 0)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
            )
        }
    }
}

/**
 * Trading signals card with one page per SignalsTab. A Loading block puts shimmer rows on every
 * page. A Ready block holds an optional list per tab and the favourites count for the badge.
 */
@Composable
fun SignalsCard(
    tab: SignalsTab,
    block: SignalsBlock,
    onRetry: () -> Unit,
    onTabSelected: (SignalsTab) -> Unit,
    onSignalClick: (Symbol) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = stringResource(R.string.tradingSignals),
                    style = AppTheme.typography.subhead1,
                    color = AppTheme.colors.contentPrimary,
                )
                // Second header line that fills the update template with the m5_full string.
                Text(
                    text = stringResource(
                        R.string.tradingSignals_dateUpdates_template,
                        stringResource(R.string.m5_full),
                    ),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                )
            }

            TextButton(
                onClick = onRetry,
            ) {
                Text(text = stringResource(R.string.all))
            }
        }

        TabRow(
            SignalsTab.entries,
            { it == tab },
            { stringResource(it.titleRes) },
            onTabSelected,
            badge = {
                if (it == SignalsTab.Favorite && block is SignalsBlock.Ready) {
                    TabRowBadge.Count(block.favoriteCount)
                } else {
                    null
                }
            },
            contentPadding = PaddingValues(horizontal = 8.dp),
        )

        // Remembered per tab. Both effects below are keyed on the same tab, so they always read
        // the index for the current tab.
        val currentTabIndex = remember(tab) { SignalsTab.entries.indexOf(tab) }

        val pagerState = rememberPagerState(
            initialPage = currentTabIndex,
            pageCount = { SignalsTab.entries.size },
        )

        LaunchedEffect(tab) {
            pagerState.animateScrollToPage(currentTabIndex)
        }
        LaunchedEffect(pagerState.settledPage) {
            val settledTab = SignalsTab.entries[pagerState.settledPage]
            if (settledTab != tab) onTabSelected(settledTab)
        }

        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val currentTab = remember(page) { SignalsTab.entries[page] }

            when (block) {
                // Loading is the same on every page: five shimmer rows, with dividers above all
                // rows but the first.
                SignalsBlock.Loading -> {
                    Column {
                        repeat(5) { index ->
                            ShimmerCard(
                                Modifier
                                    .fillMaxWidth()
                                    .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                    .padding(
                                        horizontal = 16.dp,
                                        vertical = 12.dp,
                                    ),
                            )
                        }
                    }
                }

                is SignalsBlock.Ready -> {
                    // Can be null when the Ready block has no entry for this tab.
                    val signals = block.signals[currentTab]

                    // A null list and an empty list are handled the same way. Both fall through to
                    // an empty-state panel, with favourites getting their own text.
                    if (!signals.isNullOrEmpty()) {
                        Column {
                            for (index in signals.indices) {
                                val signal = signals[index]
                                // clickable comes before padding, so the touch and ripple area
                                // covers the whole row including its 16 by 12 dp padding. The
                                // click passes only the signal's symbol.
                                SignalLayout(
                                    signal,
                                    Modifier
                                        .fillMaxWidth()
                                        .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                        .clickable { onSignalClick(signal.symbol) }
                                        .padding(
                                            horizontal = 16.dp,
                                            vertical = 12.dp,
                                        ),
                                )
                            }
                        }
                    } else if (currentTab == SignalsTab.Favorite) {
                        StateMessage(
                            title = stringResource(R.string.emptyFavorites),
                            subtitle = stringResource(R.string.instruments_empty_favorites_subtitle),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .heightIn(min = MESSAGE_HEIGHT),
                        )
                    } else {
                        StateMessage(
                            title = stringResource(R.string.empty_list_title),
                            subtitle = stringResource(R.string.empty_list_subtitle),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .heightIn(min = MESSAGE_HEIGHT),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Traders card with one page per category in dashboardTradersTabs rather than per TradersCategory
 * entry. An Error block shows a per-page retry panel. A Ready block holds an optional list per
 * category, plus the favourites count for the badge.
 */
@Composable
fun TradersCard(
    category: TradersCategory,
    block: TradersBlock,
    onTraderClick: (Trader) -> Unit,
    onRetry: () -> Unit,
    onTabSelected: (TradersCategory) -> Unit,
    onPageTab: (TradersCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.traders),
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary,
            )

            TextButton(
                onClick = onRetry,
            ) {
                Text(text = stringResource(R.string.all))
            }
        }

        TabRow(
            dashboardTradersTabs,
            { it == category },
            { stringResource(it.titleRes) },
            onTabSelected,
            badge = {
                if (it == TradersCategory.Favorite && block is TradersBlock.Ready) {
                    TabRowBadge.Count(block.favoriteCount)
                } else {
                    null
                }
            },
            contentPadding = PaddingValues(horizontal = 8.dp),
        )

        // The start page is the category's index in dashboardTradersTabs. The category passed in
        // should therefore be one of those tabs, because indexOf returns -1 for any other value.
        val pagerState = rememberPagerState(
            initialPage = dashboardTradersTabs.indexOf(category),
            pageCount = { dashboardTradersTabs.size },
        )

        LaunchedEffect(category) {
            pagerState.animateScrollToPage(dashboardTradersTabs.indexOf(category))
        }
        LaunchedEffect(pagerState.settledPage) {
            val settledCategory = dashboardTradersTabs[pagerState.settledPage]
            if (settledCategory != category) onTabSelected(settledCategory)
        }

        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val currentCategory = dashboardTradersTabs[page]

            when (block) {
                is TradersBlock.Error -> {
                    // Both title and message are resolved through resolveRef here, and retry
                    // reloads only the category of the page where it was pressed.
                    ErrorMessage(
                        modifier = Modifier.heightIn(min = MESSAGE_HEIGHT),
                        title = block.title?.let { resolveRef(it) },
                        message = block.message?.let { resolveRef(it) },
                        onRetry = { onPageTab(currentCategory) },
                    )
                }

                is TradersBlock.Ready -> {
                    // A null entry means the category is not loaded yet and gets shimmer rows. The
                    // lookup is redone only when the block or the page's category changes.
                    val traders = remember(block, currentCategory) { block.traders[currentCategory] }

                    Column {
                        when {
                            traders == null -> {
                                repeat(5) { index ->
                                    ShimmerCard(
                                        Modifier
                                            .fillMaxWidth()
                                            .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                            .padding(
                                                horizontal = 16.dp,
                                                vertical = 12.dp,
                                            ),
                                    )
                                }
                            }

                            // Only an empty Favorite category gets a message. An empty list in any
                            // other category reaches the else branch, and its forEachIndexed draws
                            // no rows.
                            traders.isEmpty() && currentCategory == TradersCategory.Favorite -> {
                                StateMessage(
                                    title = stringResource(R.string.emptyFavorites),
                                    subtitle = stringResource(R.string.traders_empty_favorites_subtitle),
                                    modifier = Modifier
                                        .heightIn(min = MESSAGE_HEIGHT)
                                        .padding(horizontal = 16.dp),
                                )
                            }

                            else -> {
                                // Each row draws a top divider except the first, and a click
                                // passes the whole Trader to onTraderClick, not just an id.
                                traders.forEachIndexed { index, trader ->
                                    TraderCardMini(
                                        trader,
                                        Modifier
                                            .fillMaxWidth()
                                            .dividerTop(AppTheme.colors.borderRegular, index != 0)
                                            .clickable { onTraderClick(trader) },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Adds the banner at index from the list to the lazy list, followed by a 16 dp gap. While the list
 * is still null, a shimmer placeholder and the gap are added instead.
 */
internal fun LazyListScope.bannerItem(
    onClick: (Banner) -> Unit,
    banners: List<Banner>?,
    index: Int,
) {
    // A null list means the banners are not loaded yet. The placeholder and gap take the banner's
    // place, and return stops the lookup below.
    if (banners == null) {
        item {
            ShimmerCard(Modifier.padding(horizontal = 16.dp))
        }
        item {
            VSpacer(16.dp)
        }
        return
    }

    // getOrNull makes an index past the end add nothing. For example, with two banners, index 2
    // gives null and adds no item and no gap.
    val banner = banners.getOrNull(index)

    if (banner != null) {
        item {
            Banner(
                banner = banner,
                onClick = { onClick(banner) },
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        // The gap is added only together with a banner, so a missing banner leaves no empty space
        // in the list.
        item {
            VSpacer(16.dp)
        }
    }
}
