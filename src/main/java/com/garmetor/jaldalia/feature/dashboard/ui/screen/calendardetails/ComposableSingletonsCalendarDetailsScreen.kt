/*
 * Builds a Compose screen that shows one calendar event: a top bar above a lazy list with the
 * event icon, title and time, a sticky tab row and a pager of detail pages. screenContent is the
 * entry point, and buildListContent fixes the order of the list items. screenContent creates one
 * MutableState<Page> that both the tab row and the pager share. The tab row writes it on click,
 * and the pager scrolls to whichever page it holds. The event icon draws a rounded background with
 * a cleared circle behind the priority badge, which only works because its graphics layer is
 * composited offscreen.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderScrollIndicator
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.ScrollDirection
import com.garmetor.jaldalia.feature.dashboard.ui.component.calendarEventPriorityResource
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.mapCountryIcon
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

/**
 * Each function takes its scope or state as an explicit parameter instead of a receiver, so
 * callers pass `this` from the surrounding lambda.
 */
internal object ComposableSingletonsCalendarDetailsScreen {

    /** Spacer below the event icon */
    @Composable
    fun spacerAtTop(scope: LazyItemScope): Unit = Spacer(Modifier.height(40.dp))

    /** Spacer below the event title */
    @Composable
    fun spacerAtMiddle(scope: LazyItemScope): Unit = Spacer(Modifier.height(8.dp))

    /** Spacer below the event time */
    @Composable
    fun spacerAtBottom(scope: LazyItemScope): Unit = Spacer(Modifier.height(24.dp))

    /** Pager size */
    val pageCount = Page.entries.size

    /** Sets current page action */
    fun setCurrentPage(state: MutableState<Page>, page: Page) {
        // Writing the shared state recomposes the tab row selection and restarts the
        // LaunchedEffect in pagerItem, which animates the pager to this page.
        state.value = page
    }

    /** Has the page selected */
    fun isCurrentPage(state: MutableState<Page>, page: Page) =
        state.value == page

    /** Gets title of page */
    @Composable
    fun pageTitle(page: Page) = stringResource(page.title)

    /** Rounded background with a circular cutout in the bottom end corner */
    fun drawCutoutCache(color: Color, scope: CacheDrawScope): DrawResult = with(scope) {
        // These values are computed in the cache block, so they are recalculated only when the
        // size or state read here changes, not on every frame.
        val cornerRadius = CornerRadius(16.dp.toPx())
        val radius = 18.dp.toPx()
        val inset = 10.dp.toPx()
        // With a 92dp box, the center sits at 82dp by 82dp. This matches the priority badge's
        // center: it is 24dp at BottomEnd (68dp to 92dp) shifted by 2dp, giving 70dp to 94dp and a
        // center of 82dp.
        val center = Offset(size.width - inset, size.height - inset)
        Path().addOval(Rect(center, Offset(radius, radius)))
        // The per-frame draw only uses the cached values; the drawing itself happens in
        // drawCutoutContent.
        onDrawWithContent { drawCutoutContent(color, cornerRadius, radius, center, this) }
    }

    /** Draws the background, clears the cutout circle and then the content */
    fun drawCutoutContent(color: Color, cornerRadius: CornerRadius, radius: Float, center: Offset, scope: ContentDrawScope) = with(scope) {
        // Order matters: the background is drawn first, then the circle is cleared, and then
        // drawContent paints the children on top.
        drawRoundRect(color = color, size = size, cornerRadius = cornerRadius)
        // The color is irrelevant with BlendMode.Clear, which erases the background pixels. The
        // 18dp radius around the 12dp badge half-size leaves a 6dp transparent ring around the
        // badge.
        drawCircle(color = Color.White, radius = radius, center = center, blendMode = BlendMode.Clear)
        // Drawing content last keeps the country icon and the priority badge visible inside and
        // over the cleared area.
        drawContent()
    }

    /** Use offscreen layer for graphic */
    fun useOffscreenLayer(scope: GraphicsLayerScope) = with(scope) {
        // BlendMode.Clear only erases this layer's own pixels when it renders offscreen; otherwise
        // the cleared circle can punch through to whatever lies beneath the box.
        compositingStrategy = CompositingStrategy.Offscreen
    }

    /** LazyItemScope.eventTitleItem composable */
    @Composable
    fun eventTitleItem(state: ViewState, scope: LazyItemScope) = Text(
        text = state.event.event,
        style = AppTheme.typography.headline5,
        color = AppTheme.colors.contentPrimary,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(horizontal = 16.dp),
    )

    /** LazyItemScope.eventIconItem composable */
    @Composable
    fun eventIconItem(state: ViewState, scope: LazyItemScope) {
        // The theme color is read here in composition because the drawWithCache lambda is not
        // composable and cannot read AppTheme itself.
        val backgroundColor = AppTheme.colors.surfaceLayer1
        // Modifier order matters: graphicsLayer must wrap drawWithCache so that the clear blend
        // runs inside the offscreen layer.
        Box(
            modifier = Modifier
                .size(92.dp)
                .graphicsLayer(::useOffscreenLayer)
                .drawWithCache { drawCutoutCache(backgroundColor, this) },
            content = {
                Image(
                    painter = painterResource(mapCountryIcon(state.event.countryCode)),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(44.dp),
                )
                Image(
                    painter = painterResource(calendarEventPriorityResource(state.event.priority)),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(24.dp)
                        .offset(
                            x = 2.dp,
                            y = 2.dp,
                        ),
                )
            },
        )
    }

    /** LazyItemScope.eventTimeItem composable */
    @Composable
    fun eventTimeItem(state: ViewState, scope: LazyItemScope) = Text(
        text = timeFormatter.format(state.event.time),
        style = AppTheme.typography.body2,
        color = AppTheme.colors.contentSecondary,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(horizontal = 16.dp),
    )

    /** LazyItemScope.tabItem composable */
    @Composable
    fun tabRowItem(state: MutableState<Page>, scope: LazyItemScope) = TabRow(
        tabs = Page.entries,
        isSelected = { page -> isCurrentPage(state, page) },
        tabTitle = { page -> pageTitle(page) },
        onTabClick = { page -> setCurrentPage(state, page) },
        modifier = with(scope) { Modifier.fillParentMaxWidth() }
            .background(AppTheme.colors.surfaceBackground),
    )

    /** LazyItemScope.pagerItem composable */
    @Composable
    fun pagerItem(state: MutableState<Page>, viewState: ViewState, scope: LazyItemScope) {
        // initialPage is only used when the state is first remembered; later tab changes reach the
        // pager through the LaunchedEffect below.
        val pagerState = rememberPagerState(
            initialPage = Page.entries.indexOf(state.value),
            pageCount = { pageCount },
        )
        // Keyed on the selected page, so each tab change cancels any running animation and starts
        // a new scroll to that page's index in Page.entries.
        LaunchedEffect(state.value) { pagerState.animateScrollToPage(Page.entries.indexOf(state.value)) }

        // User swiping is disabled, so the page changes only through the tab row and the shared
        // state stays in sync with the visible page.
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { index -> index.pageContent(viewState, this) }
    }

    /** Invokes page content */
    @Composable
    private fun Int.pageContent(state: ViewState, scope: PagerScope) = when (Page.entries[this]) {
        // The index maps back to a Page through Page.entries, so the order of the pager's pages
        // follows the enum's declaration order.
        Page.Description -> DurationPage(
            actualInfo = state.event.actual,
            forecastValue = state.event.forecast,
            previousValue = state.event.previous,
            note = state.event.description,
        )

        // A null list becomes empty, so TablePage always receives a list.
        Page.Table -> TablePage(state.event.lastEvents.orEmpty())
        // As above, a missing chart list is passed as an empty list.
        Page.Chart -> ChartPage(state.event.chartItems.orEmpty())
    }

    /** Screen content */
    @Composable
    fun screenContent(state: ViewState, intents: ViewIntents) {
        // Called with false on entering this screen; its effect is defined by
        // BottomBarStateRestoreEffect.
        BottomBarStateRestoreEffect(false)

        // Hardware back goes through the same navigateBack intent as the top bar's back action.
        OnBackPressedHandler(onBack = intents.navigateBack)
        // The tab selection starts on Description and lives in this composition, so it is shared
        // by the sticky tab row and the pager below it.
        val tabState = remember { mutableStateOf(Page.Description) }

        // weight(1f) on the LazyColumn gives the list all the height left under the top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceBackground)
                .navigationBarPaddings(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            content = {
                val listState = rememberLazyListState()

                TopAppBar(
                    modifier = Modifier
                        .borderScrollIndicator(
                            scrollableState = listState,
                            direction = ScrollDirection.Backward,
                            strokeWidth = 0.5.dp,
                            color = AppTheme.colors.borderRegular,
                        ),
                    navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
                )

                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    contentPadding = PaddingValues(
                        horizontal = 0.dp,
                        vertical = 16.dp,
                    ),
                    content = { buildListContent(state, tabState) },
                )
            },
        )
    }

    /** List content of screen */
    @OptIn(ExperimentalFoundationApi::class)
    private fun LazyListScope.buildListContent(state: ViewState, tabState: MutableState<Page>) {
        // Items are emitted in visual order, and each spacer follows the item its comment names.
        item { eventIconItem(state, this) }
        item { spacerAtTop(this) }
        item { eventTitleItem(state, this) }
        item { spacerAtMiddle(this) }
        item { eventTimeItem(state, this) }
        item { spacerAtBottom(this) }
        // stickyHeader needs the ExperimentalFoundationApi opt-in. It keeps the tab row pinned to
        // the top of the list while the pager scrolls underneath.
        stickyHeader { tabRowItem(tabState, this) }
        // The pager is one list item after the header, so its pages scroll together with the rest
        // of the list.
        item { pagerItem(tabState, state, this) }
    }
}
