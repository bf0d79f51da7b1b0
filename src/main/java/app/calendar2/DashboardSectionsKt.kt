/*
 * Compose building blocks for a dashboard screen: banner and hint cards, an error card, a title
 * block, an account view-model host, a loading skeleton and four tabbed card sections. Every
 * tabbed section follows one pattern: a header row with a title and an "all" link, a ChipTabs
 * strip, then a HorizontalPager whose page is driven only by the selectedTab parameter. The caller
 * owns the selected tab. A chip tap reports the new tab through onTabSelect, the caller passes it
 * back as selectedTab, and a LaunchedEffect animates the pager to it. Data comes in as parameters
 * and clicks go out through callbacks, so these functions keep no state of their own beyond the
 * pager position.
 */
package app.calendar2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bannericons.bannerIcon
import banners.BannerItem
import app.dashboard.model.Deeplink
import banners.NoAction
import banners.WebLink
import com.litefinance.cabinet.R
import dashboardtabs.CalendarTab
import dashboardtabs.InstrumentsTab
import dashboardtabs.SignalsTab
import background.LocalDiScope
import hints.LocalHintsController
import instrumentlist.InstrumentItemSkeleton
import navigation.LocalNavigator
import navigation.LocalScreenEntry
import navigation.scopeKey
import preview.LocalIsPreview
import screen.ViewModelHost
import surfaces.cardBackground
import theme.LocalAppColors
import theme.LocalAppTypography
import traders.TradersTab
import tradertabs.traderTabs
import uikit.BannerButtonCard
import uikit.BannerCard
import uikit.CardStyle
import uikit.ChipTabs
import uikit.HorizontalSpacer
import uikit.LinkButton
import uikit.PrimaryButton
import uikit.VerticalSpacer
import uikit.topDivider

internal val cardWidth: Float = 340f

/**
 * Picks the card variant from the banner's action. WebLink and Deeplink get a button card that
 * calls onAction. NoAction or a missing action gets a plain card with no click handler, so
 * onAction is never called for those banners.
 */
@Composable
internal fun BannerSection(
    banner: BannerItem,
    onAction: () -> Unit,
    modifier: Modifier,
) {
    when (banner.action) {
        is WebLink, is Deeplink -> {
            // When the banner has no buttonText, the button falls back to the localized
            // moreDetails string, so an actionable banner always shows a label.
            BannerButtonCard(
                title = banner.title,
                description = banner.description,
                style = CardStyle.Accent,
                icon = bannerIcon(banner.icon),
                buttonText = banner.buttonText ?: stringResource(R.string.moreDetails),
                onClick = onAction,
                modifier = modifier,
            )
        }
        is NoAction, null -> BannerCard(
            title = banner.title,
            description = banner.description,
            style = CardStyle.Accent,
            modifier = modifier,
            icon = bannerIcon(banner.icon),
        )
    }
}

/**
 * Card section with the tabs of CalendarTab. The tab strip and the pager share one index space,
 * the position in CalendarTab.entries, so page N always shows the tab at position N.
 */
@Composable
internal fun TalraDexSection(
    selectedTab: CalendarTab,
    state: TalraDexState,
    onEventClick: (String) -> Unit,
    onSeeAllClick: () -> Unit,
    onTabSelect: (CalendarTab) -> Unit,
    onRetry: (CalendarTab) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.cardBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.talraDex),
                color = LocalAppColors.current.textTitle,
                style = LocalAppTypography.current.title,
            )
            LinkButton(onClick = onSeeAllClick) {
                Text(text = stringResource(R.string.all))
            }
        }
        // Declaration order of the enum sets both the chip order and the page order; reordering
        // the enum reorders both together.
        val tabs = CalendarTab.entries
        ChipTabs(
            items = tabs,
            isSelected = { it == selectedTab },
            label = { it.titleRes },
            onSelect = onTabSelect,
            contentPadding = PaddingValues(horizontal = 8.dp),
        )
        // The initial page only matters when the pager state is first created, so the right page
        // shows at once without an animation. Later tab changes reach the pager through the effect
        // below, not through this argument. The page count is the number of enum entries.
        val pagerState = rememberPagerState(initialPage = tabs.indexOf(selectedTab)) { CalendarTab.entries.size }
        // The pager follows the selected tab; swiping between pages is disabled.
        LaunchedEffect(selectedTab) {
            // The effect restarts on every selectedTab change and cancels any scroll still
            // running. For example, going from the tab at index 0 to the one at index 2 animates
            // from page 0 to page 2. On the first run the pager is already on that page, so
            // nothing visibly moves.
            pagerState.animateScrollToPage(CalendarTab.entries.indexOf(selectedTab))
        }
        // With user scrolling off, a swipe cannot move the pager away from selectedTab.
        // TalraDexPage gets the page index and the whole state and picks its own content from
        // them.
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            TalraDexPage(
                state = state,
                page = page,
                onRetry = onRetry,
                onEventClick = onEventClick,
            )
        }
    }
}

/**
 * Renders no UI of its own. It attaches the account view model to the composition and connects its
 * navigation to the current navigator.
 */
@Composable
internal fun AccountSection(
    // Resolved from the DI scope of the current screen when not passed in.
    viewModel: AccountViewModel = run {
        val scope = LocalDiScope.current
        val key = scopeKey(LocalScreenEntry.current)
        // The lookup is keyed only on the DI scope, so it runs again only when the scope changes.
        // The cast throws if the scope returns a different type.
        remember(scope) { scope.get(key, AccountViewModel::class, false) as AccountViewModel }
    },
) {
    val navigator = LocalNavigator.current
    // The second argument is false while rendering a preview. The content lambda is empty.
    ViewModelHost(viewModel, !LocalIsPreview.current) {}
    // Keyed on the view model, this restarts when a different instance arrives. The coroutine is
    // cancelled when the section leaves the composition.
    LaunchedEffect(viewModel) {
        viewModel.observeNavigation(navigator)
    }
}

/**
 * Centered error card with a retry button. A null title falls back to the generic error string,
 * and a null message falls back to error_uploadFile_message.
 */
@Composable
internal fun ErrorSection(
    title: String?,
    message: String?,
    onRetry: () -> Unit,
    modifier: Modifier,
) {
    // Modifier order matters here. The first horizontal padding leaves a 16dp margin outside the
    // rounded background, and the padding after background adds 16dp inside it. Swapping them
    // would paint the background under the margin.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title ?: stringResource(R.string.error),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title,
        )
        VerticalSpacer(4.dp)
        Text(
            text = message ?: stringResource(R.string.error_uploadFile_message),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        VerticalSpacer(16.dp)
        PrimaryButton(
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.errors_reload))
        }
    }
}

/**
 * Uses only the banner's title and icon. The description always comes from the hints string
 * resource, so banner.description is ignored. The hints controller is read from the composition
 * local and passed together with onOpen to the button in the card's action slot.
 */
@Composable
internal fun HintsSection(
    banner: BannerItem,
    onOpen: () -> Unit,
    modifier: Modifier,
) {
    val hintsController = LocalHintsController.current
    BannerCard(
        title = banner.title,
        description = stringResource(R.string.hints),
        style = CardStyle.Accent,
        modifier = modifier,
        icon = bannerIcon(banner.icon),
        action = { HintsButton(hintsController, onOpen) },
    )
}

/**
 * Card section for InstrumentsTab, with the same pager pattern as the other sections. Only the
 * Favorites chip gets a badge, showing favoritesCount; every other tab gets null. InstrumentsPage
 * receives the whole instruments map and the page index and chooses its list from them.
 */
@Composable
internal fun InstrumentsSection(
    selectedTab: InstrumentsTab,
    instruments: Map<InstrumentsTab, List<String>>,
    favoritesCount: Int,
    onInstrumentClick: (String) -> Unit,
    onSeeAllClick: () -> Unit,
    onTabSelect: (InstrumentsTab) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.cardBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.instruments),
                color = LocalAppColors.current.textTitle,
                style = LocalAppTypography.current.title,
            )
            LinkButton(onClick = onSeeAllClick) {
                Text(text = stringResource(R.string.all))
            }
        }
        val tabs = InstrumentsTab.entries
        ChipTabs(
            items = tabs,
            isSelected = { it == selectedTab },
            label = { it.titleRes },
            onSelect = onTabSelect,
            badge = { if (it == InstrumentsTab.Favorites) favoritesCount else null },
            contentPadding = PaddingValues(horizontal = 8.dp),
        )
        // The page index is the tab's position in InstrumentsTab.entries, the same order ChipTabs
        // uses for its chips.
        val pagerState = rememberPagerState(initialPage = tabs.indexOf(selectedTab)) { InstrumentsTab.entries.size }
        // The pager follows the selected tab; swiping between pages is disabled.
        LaunchedEffect(selectedTab) {
            pagerState.animateScrollToPage(InstrumentsTab.entries.indexOf(selectedTab))
        }
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            InstrumentsPage(
                instruments = instruments,
                page = page,
                onInstrumentClick = onInstrumentClick,
            )
        }
    }
}

/**
 * Static placeholder with the same header and card background as InstrumentsSection. It has no
 * pager, no selection and a disabled "all" link, so nothing in it reacts to taps.
 */
@Composable
internal fun InstrumentsSkeleton(
    modifier: Modifier,
) {
    Column(
        modifier = modifier.cardBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.instruments),
                color = LocalAppColors.current.textTitle,
                style = LocalAppTypography.current.title,
            )
            // An empty handler combined with enabled = false keeps the link visible but inert
            // while loading.
            LinkButton(onClick = {}, enabled = false) {
                Text(text = stringResource(R.string.all))
            }
        }
        // The unbounded wrapContentSize measures the labels at their natural width, even past the
        // card's width, and aligns them to the start. Labels are never squeezed or wrapped.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .wrapContentSize(Alignment.CenterStart, unbounded = true),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Favorites gets 8dp padding, a 4dp gap and a 16dp blank after its label. Every other
            // tab label gets 12dp padding on each side.
            InstrumentsTab.entries.forEach { tab ->
                if (tab == InstrumentsTab.Favorites) {
                    Row(
                        modifier = Modifier.padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(tab.titleRes),
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.label,
                        )
                        HorizontalSpacer(16.dp)
                    }
                } else {
                    Text(
                        text = stringResource(tab.titleRes),
                        modifier = Modifier.padding(12.dp),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.label,
                    )
                }
            }
        }
        // Placeholder rows, separated by a divider after the first one.
        repeat(5) { index ->
            InstrumentItemSkeleton(
                modifier = Modifier
                    .fillMaxWidth()
                    .topDivider(LocalAppColors.current.divider, index != 0)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

/**
 * Card section for SignalsTab. The header carries a subtitle built from the
 * tradingSignals_dateUpdates_template string filled with the m5_full string. Chip badges come from
 * state.badgeFor for each tab.
 */
@Composable
internal fun TradingSignalsSection(
    selectedTab: SignalsTab,
    state: TradingSignalsState,
    onSeeAllClick: () -> Unit,
    onTabSelect: (SignalsTab) -> Unit,
    onSignalClick: (String) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.cardBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = stringResource(R.string.tradingSignals),
                    color = LocalAppColors.current.textTitle,
                    style = LocalAppTypography.current.title,
                )
                Text(
                    text = stringResource(
                        R.string.tradingSignals_dateUpdates_template,
                        stringResource(R.string.m5_full),
                    ),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.body,
                )
            }
            LinkButton(onClick = onSeeAllClick) {
                Text(text = stringResource(R.string.all))
            }
        }
        val tabs = SignalsTab.entries
        ChipTabs(
            items = tabs,
            isSelected = { it == selectedTab },
            label = { it.titleRes },
            onSelect = onTabSelect,
            badge = { state.badgeFor(it) },
            contentPadding = PaddingValues(horizontal = 8.dp),
        )
        // Remembered per selectedTab, so the initial page and the scroll effect use the same
        // index. The index is computed again only when the tab changes.
        val selectedPage = remember(selectedTab) { tabs.indexOf(selectedTab) }
        val pagerState = rememberPagerState(initialPage = selectedPage) { SignalsTab.entries.size }
        // The pager follows the selected tab; swiping between pages is disabled.
        LaunchedEffect(selectedTab) {
            pagerState.animateScrollToPage(selectedPage)
        }
        // TradingSignalsPage gets the shared state and the page index; swiping is off, as in the
        // other sections.
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            TradingSignalsPage(
                state = state,
                page = page,
                onSignalClick = onSignalClick,
            )
        }
    }
}

/**
 * Centered title with an optional subtitle. When subtitle is null, both the 12dp spacer and the
 * second text are skipped, so no empty gap is left below the title.
 */
@Composable
internal fun TitleSection(
    title: String,
    subtitle: String?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title,
        )
        if (subtitle != null) {
            VerticalSpacer(12.dp)
            Text(
                text = subtitle,
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
        }
    }
}

/**
 * Card section for traders. The tabs come from the traderTabs list, not from enum entries. Badges
 * come from state.badgeFor.
 */
@Composable
internal fun TradersSection(
    selectedTab: TradersTab,
    state: TradersState,
    onTraderClick: (String) -> Unit,
    onSeeAllClick: () -> Unit,
    onTabSelect: (TradersTab) -> Unit,
    onRetry: (TradersTab) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.cardBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.traders),
                color = LocalAppColors.current.textTitle,
                style = LocalAppTypography.current.title,
            )
            LinkButton(onClick = onSeeAllClick) {
                Text(text = stringResource(R.string.all))
            }
        }
        // The order of traderTabs defines both the chip order and the page indices. The pager's
        // page count and scroll target are read from the same list.
        val tabs = traderTabs
        ChipTabs(
            items = tabs,
            isSelected = { it == selectedTab },
            label = { it.titleRes },
            onSelect = onTabSelect,
            badge = { state.badgeFor(it) },
            contentPadding = PaddingValues(horizontal = 8.dp),
        )
        val pagerState = rememberPagerState(initialPage = tabs.indexOf(selectedTab)) { traderTabs.size }
        // The pager follows the selected tab; swiping between pages is disabled.
        LaunchedEffect(selectedTab) {
            pagerState.animateScrollToPage(traderTabs.indexOf(selectedTab))
        }
        // Besides the page index, TradersPage also receives selectedTab. It can compare the two to
        // tell the visible page from the one it is asked to render.
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            TradersPage(
                state = state,
                selectedTab = selectedTab,
                page = page,
                onRetry = onRetry,
                onTraderClick = onTraderClick,
            )
        }
    }
}
