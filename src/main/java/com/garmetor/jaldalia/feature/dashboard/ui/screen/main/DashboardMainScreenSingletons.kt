/*
 * Builds the dashboard's scrolling list. dashboardContent sets up back handling, the account
 * scaffold and the tutorial, then passes the scaffold's LazyListScope to addDashboardContent.
 * addDashboardContent appends items in a fixed order: cards for instruments, traders, signals and
 * calendar events, separated by 16dp spacers and by banners taken from state one at a time through
 * a local counter. While bannersAndHints is null, a row of shimmer placeholders stands in for it.
 * Once it is loaded, the hints appear in a horizontal row.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.tutorial.Tutorial
import com.garmetor.common.ui.entity.restrictions.OnboardingUserModeBanner
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.jaldalia.feature.account.ui.AccountInfoScaffold
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer

/**
 * The lambdas are held in vals of an object, so every caller shares one function instance instead
 * of creating a new lambda at each use.
 */
internal object DashboardMainScreenSingletons {

    private val BANNER_PLACEHOLDER_WIDTH = 260.dp
    private val BANNER_PLACEHOLDER_HEIGHT = 140.dp
    private val SHIMMER_ITEM_HEIGHT = 114.dp
    /**
     * This is the number of fixed-size shimmer placeholders in the banner row shown while banners
     * and hints are still loading.
     */
    private const val SHIMMER_ROW_ITEM_COUNT = 5

    /**
     * The width argument is 0.dp, while the modifier pads 16dp on each side and then fills the
     * remaining width.
     */
    val shimmerItem: @Composable LazyItemScope.() -> Unit = {
        ShimmerSpacer(
            0.dp,
            SHIMMER_ITEM_HEIGHT,
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )
    }

    val verticalSpacerItemContent: @Composable LazyItemScope.() -> Unit = {
        VSpacer(16.dp)
    }

    val allButtonContent: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.all))
    }

    val retryButtonContent: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.retry))
    }

    @Composable
    fun dashboardContent(
        state: ViewState,
        intents: ViewIntents,
    ) {
        OnBackPressedHandler(intents.navigateBack)

        // userMode is read once here and passed down to decide whether the second banner slot is
        // added at all. The items themselves read LocalUserMode inside their own content.
        val userMode = LocalUserMode.current

        // The trailing lambda runs with a LazyListScope as its receiver, which is forwarded as
        // this together with the scaffold's list state.
        AccountInfoScaffold(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings(),
            listState = state.listState,
        ) { listState ->
            addDashboardContent(state, userMode, intents, this, listState)
        }

        Tutorial()
    }

    private fun addDashboardContent(
        state: ViewState,
        userMode: UserMode,
        intents: ViewIntents,
        scope: LazyListScope,
        listState: LazyListState,
    ) {
        // Each call adds the next banner in turn, if there are any banners.
        var counterForBanners = 0
        fun addBannerItem() {
            state.bannersAndHints?.banners?.let { banners ->
                if (banners.isNotEmpty()) {
                    scope.bannerItem(
                        intents.bannerAction,
                        banners,
                        counterForBanners,
                    )
                    // The counter only advances after an item is added, so a null or empty banner
                    // list adds nothing and leaves it at 0.
                    counterForBanners++
                }
            }
        }

        scope.apply {
            dividerSpacerItem()

            spacerItem()

            // The item is added in every mode and is only empty outside onboarding. The list
            // therefore keeps the same item slots whatever the mode.
            item {
                if (LocalUserMode.current is UserMode.Onboarding) {
                    OnboardingUserModeBanner(Modifier.padding(horizontal = 16.dp))
                    VSpacer(16.dp)
                }
            }

            // Null means banners and hints are not loaded yet, so a shimmer row and its spacer are
            // shown. If they are loaded but there are no hints, neither a row nor a spacer is
            // added.
            if (state.bannersAndHints == null) {
                bannerRowItem()
                spacerItem()
            } else {
                // The smart cast to non-null here depends on bannersAndHints being a stable val of
                // ViewState.
                if (state.bannersAndHints.hints.isNotEmpty()) {
                    item {
                        LazyRow {
                            addHintItems(state.bannersAndHints.hints, intents)
                        }
                    }
                    spacerItem()
                }
            }

            instrumentsCardItem(state, intents)

            spacerItem()

            addBannerItem()

            // For EU users this item stays in the list but draws nothing, like the spacer item
            // that follows it.
            item {
                if (!LocalUserMode.current.isEu) {
                    TradersCard(
                        state.currentTradersTab,
                        state.tradersBlock,
                        intents.openTrader,
                        intents.openTraders,
                        intents.selectTradersTab,
                        intents.retryTradersTab,
                        Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                    )
                }
            }

            item {
                if (!LocalUserMode.current.isEu) {
                    VSpacer(16.dp)
                }
            }

            // This check uses the userMode captured in dashboardContent, not the composition
            // local. It is a build-time decision about whether the item and its banner index
            // exist.
            if (!userMode.isEu) {
                addBannerItem()
            }

            signalsCardItem(state, intents)

            spacerItem()

            addBannerItem()

            item {
                if (LocalUserMode.current is UserMode.Registered) {
                    CalendarEventsCard(
                        state.currentCalendarEventsTab,
                        state.calendarBlock,
                        intents.openCalendarEvent,
                        intents.openCalendarEvents,
                        intents.selectCalendarEventsTab,
                        intents.retryCalendarEventsTab,
                        Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                    )
                }
            }

            spacerItem()

            addBannerItem()
        }
    }

    private fun LazyListScope.signalsCardItem(
        state: ViewState,
        intents: ViewIntents,
    ) {
        item {
            SignalsCard(
                state.currentSignalsTab,
                state.signalsBlock,
                intents.openSignals,
                intents.selectSignalsTab,
                intents.openInstrument,
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
        }
    }

    private fun LazyListScope.instrumentsCardItem(
        state: ViewState,
        intents: ViewIntents,
    ) {
        item {
            val modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()

            // Both values must be present to show the card. Otherwise the loader gets the same
            // modifier, so the placeholder takes the card's width and padding.
            if (state.instruments != null && state.favoriteInstrumentCount != null) {
                InstrumentsCard(
                    state.currentInstrumentsTab,
                    state.instruments,
                    state.favoriteInstrumentCount,
                    intents.openInstrument,
                    intents.openInstruments,
                    intents.selectInstrumentsTab,
                    modifier,
                )
            } else {
                InstrumentsCardLoader(modifier)
            }
        }
    }

    private fun LazyListScope.bannerRowItem() {
        item {
            LazyRow {
                this.addShimmerRowItem()
            }
        }
    }

    private fun LazyListScope.spacerItem() {
        item {
            VSpacer(16.dp)
        }
    }

    /**
     * A 24dp divider heads the list, before the first 16dp spacer.
     */
    private fun LazyListScope.dividerSpacerItem() {
        item {
            SurfaceDivider(24.dp)
        }
    }

    private fun LazyListScope.addShimmerRowItem() {
        items(
            count = SHIMMER_ROW_ITEM_COUNT,
        ) {
            // The placeholders use the same 260 by 140 dp size and 16dp start padding as the
            // loaded hints, so the row keeps its shape after loading.
            ShimmerSpacer(
                BANNER_PLACEHOLDER_WIDTH,
                BANNER_PLACEHOLDER_HEIGHT,
                Modifier.padding(start = 16.dp),
            )
        }
    }

    private fun LazyListScope.addHintItems(
        hints: List<Banner>,
        intents: ViewIntents,
    ) {
        // Each hint is 260dp wide and at least 140dp tall, and IntrinsicSize.Max lets taller
        // content grow its height. The start padding puts a 16dp gap before every hint.
        items(hints) { hint ->
            Hint(
                hint,
                { intents.openHint(hint) },
                Modifier
                    .width(BANNER_PLACEHOLDER_WIDTH)
                    .heightIn(
                        min = BANNER_PLACEHOLDER_HEIGHT,
                    )
                    .height(IntrinsicSize.Max)
                    .padding(
                        start = 16.dp,
                    ),
            )
        }

        // The trailing 16dp spacer keeps the last hint from sitting flush against the row's end,
        // since hints only have start padding.
        item {
            HSpacer(16.dp)
        }
    }

}
