/*
 * Builds the trader's own profile screen as Compose lambdas kept in one object: a share icon, a
 * label for the clear-statistics button, and the screen body that takes a ViewState and a
 * ViewIntents. The body reads everything it shows from the state and sends every user action back
 * through the intents callbacks. It renders a top bar and then, once the profile data has loaded,
 * a lazy list made of an optional chart item, a sticky tab row and one animated item holding the
 * selected tab's content. The chart, the list and the history tab are linked through one web-view
 * scroll interop, the outer list state and the outer box's maximum height.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.chart.ui.ChartFooter
import com.garmetor.jaldalia.feature.chart.ui.ChartHeader
import com.garmetor.jaldalia.feature.chart.ui.BelvaRa
import com.garmetor.jaldalia.feature.traders.ui.component.AnalyticsContent
import com.garmetor.jaldalia.feature.traders.ui.component.HistoryContent
import com.garmetor.jaldalia.feature.traders.ui.component.innerListNestedScrollConnection
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.CopyingMeContent
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.ProfileTab
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.MyDataContent
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.rememberWebViewScrollInterop
import com.garmetor.uikit.component.webViewScrollInterop
import com.garmetor.uikit.compose.enumAnimationSpec
import com.garmetor.uikit.theme.AppTheme

/**
 * The opt-in covers stickyHeader, which is experimental foundation API. Because the lambdas are
 * vals of one object, each is created once and the same instance is passed on every recomposition.
 */
@OptIn(ExperimentalFoundationApi::class)
internal object ComposableSingletonsMyQuateVelScreenKt {

    // Icon shown in the share-link action of the top bar
    internal val shareLinkIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.garmetor.uikit.R.drawable.ic_link_24),
            contentDescription = null,
            tint = AppTheme.colors.contentAccent,
        )
    }

    /**
     * Runs in ButtonScope as the content of the reset button in the Analytics tab, and uses the
     * negative content colour for that reset action.
     */
    internal val clearStatisticsButtonContent: @Composable ButtonScope.() -> Unit = {
        Text(
            text = stringResource(R.string.clearStatistics),
            color = AppTheme.colors.contentNegative,
            style = AppTheme.typography.subhead1,
        )
    }

    /**
     * The interop is remembered at the top, outside LceContent, and the same instance is passed to
     * the LazyColumn modifier and to the chart. This lets the two share scroll handling, and the
     * interop stays the same while the load state changes.
     */
    internal val myQuateVelContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
        val interop = rememberWebViewScrollInterop()
        BottomBarStateRestoreEffect(false)
        OnBackPressedHandler(intents.navigateBack)
        BoxWithConstraints {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarPaddings(),
            ) {
                // The back action uses the same navigateBack intent as the system back handler
                // above, so both ways out of the screen behave the same.
                TopAppBar(
                    stringResource(R.string.myProfile),
                    navigationIcon = {
                        TopAppBar.BackAction(intents.navigateBack)
                    },
                    // No actions while the profile data failed to load
                    actions = {
                        if (state.myDataLoadState !is ContentLoadState.Error) {
                            // The share button needs both aboutUser and its publicLink. With
                            // aboutUser null, the safe call gives null and no button appears, even
                            // after a successful load.
                            if (state.aboutUser?.publicLink != null) {
                                IconButton(
                                    onClick = intents.shareLink,
                                    modifier = Modifier.padding(horizontal = 10.dp),
                                    content = shareLinkIcon,
                                )
                            }
                        }
                    },
                )
                // The list is only built in LceContent's content branch for myDataLoadState.
                // listState is remembered there and passed both to the LazyColumn and to the
                // history tab's nested scroll connection, so the inner list can take the outer
                // list's position into account.
                LceContent(state.myDataLoadState) {
                    val listState = rememberLazyListState()
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .webViewScrollInterop(interop),
                        state = listState,
                    ) {
                        // This item always exists but is empty when chartConfig is null. In that
                        // case the tab row becomes the first visible element.
                        item {
                            if (state.chartConfig != null) {
                                // Pinning asks the lazy list to keep this item composed after it
                                // scrolls out of view, so the chart is not rebuilt on the way
                                // back. The effect is keyed on the container, so a new container
                                // releases the old handle and pins again.
                                val pinnableContainer = LocalPinnableContainer.current
                                DisposableEffect(pinnableContainer) {
                                    val pinnedHandle = pinnableContainer?.pin()
                                    onDispose { pinnedHandle?.release() }
                                }
                                BelvaRa(
                                    state.chartConfig,
                                    interop,
                                    header = ChartHeader.Settings(
                                        if (state.aboutUser == null) {
                                            null
                                        } else {
                                            {
                                                BelvaRa.Profit(
                                                    state.aboutUser.profit,
                                                    state.aboutUser.profitDayChange,
                                                )
                                            }
                                        },
                                    ),
                                    footer = ChartFooter.Period(intents.expandChart),
                                )
                                RoundedHorizontalDivider()
                            }
                        }
                        // The sticky header keeps the tabs at the top while the tab content
                        // scrolls. The opaque surface background stops list content from showing
                        // through behind it.
                        stickyHeader {
                            // A tab counts as selected only when it equals state.currentTab.
                            // Titles are resolved through resolveRef, and a click only sends
                            // changeTab, so the highlighted tab changes when the new state
                            // arrives.
                            TabRow(
                                state.tabs,
                                { tab -> tab == state.currentTab },
                                { tab -> tab.title.resolveRef() },
                                { tab -> intents.changeTab(tab) },
                                Modifier
                                    .fillParentMaxWidth()
                                    .background(AppTheme.colors.surfaceBackground),
                            )
                        }
                        item {
                            // The content animates whenever currentTab changes, with the
                            // transition from enumAnimationSpec. The label is only a name for
                            // tooling.
                            AnimatedContent(
                                targetState = state.currentTab,
                                modifier = Modifier
                                    .fillParentMaxWidth()
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                transitionSpec = enumAnimationSpec(),
                                label = "my trader profile tab animation",
                            ) { tab ->
                                when (tab) {
                                    // A null history is shown as an empty trade list, and the
                                    // history load state decides what is displayed. Paging goes
                                    // through requestNextPage and nextPageLoadingState. The nested
                                    // scroll connection gets the outer box's maxHeight and the
                                    // outer listState so the inner list can cooperate with the
                                    // outer one.
                                    ProfileTab.History -> {
                                        HistoryContent(
                                            state.history?.trades ?: emptyList(),
                                            intents.openHistoryDetails,
                                            intents.requestNextPage,
                                            state.nextPageLoadingState,
                                            state.historyLoadState,
                                            Modifier
                                                .fillMaxWidth()
                                                .innerListNestedScrollConnection(this@BoxWithConstraints.maxHeight, listState),
                                        )
                                    }

                                    // This tab gets myDataLoadState again even though it is
                                    // already inside the loaded branch, plus share and change-data
                                    // actions.
                                    ProfileTab.MyData -> {
                                        MyDataContent(
                                            state.myDataLoadState,
                                            state.aboutUser,
                                            intents.shareLink,
                                            intents.changeData,
                                            Modifier.fillMaxSize(),
                                        )
                                    }

                                    // Nothing is drawn for this tab while aboutUser is null,
                                    // because the trading instruments and their distribution come
                                    // from it. The other statistics and maxima come straight from
                                    // the state.
                                    ProfileTab.Analytics -> {
                                        state.aboutUser?.let { aboutUser ->
                                            AnalyticsContent(
                                                state.profitStatistics,
                                                state.investorsStatistics,
                                                state.riskStatistics,
                                                state.maxProfit,
                                                state.maxCopying,
                                                aboutUser.tradingInstruments,
                                                aboutUser.instrumentsDistribution,
                                                state.statisticCurrentTab,
                                                intents.openAllStatistic,
                                                intents.changeStatisticTab,
                                                Modifier.fillMaxWidth(),
                                            ) {
                                                // The trailing block adds the reset button below the
                                                // analytics, with 16 dp of space above and below it.
                                                VSpacer(16.dp)
                                                // The click calls resetStatistics through a new
                                                // lambda rather than passing the intent directly.
                                                SecondaryButton(
                                                    onClick = { intents.resetStatistics() },
                                                    modifier = Modifier.fillMaxWidth(),
                                                    content = clearStatisticsButtonContent,
                                                )
                                                VSpacer(16.dp)
                                            }
                                        }
                                    }

                                    // This tab has its own load state, separate from
                                    // myDataLoadState, so it can load or fail on its own. Inside
                                    // the loaded branch, nothing is drawn if copiers is still
                                    // null.
                                    ProfileTab.CopyingMe -> {
                                        LceContent(state.copyingMeLoadState) {
                                            if (state.copiers != null) {
                                                // Everything for copiers, history, partners,
                                                // referral tabs and the copier-details sheet is
                                                // passed through. The sheet's visibility and
                                                // selection come from the state, and its actions go
                                                // back through the intents.
                                                CopyingMeContent(
                                                    intents.openNowCopying,
                                                    intents.openCopyingHistory,
                                                    intents.openCopyingPartners,
                                                    state.copiers.current,
                                                    state.copiers.history,
                                                    state.currentReferralTab,
                                                    intents.changeReferralProgramTab,
                                                    state.copiers.copiers,
                                                    state.showCopierDetails,
                                                    state.selectedCopier,
                                                    state.selectedPartner,
                                                    intents.closeCopierDetails,
                                                    intents.changeCopyingStatus,
                                                    intents.openPartnerDetails,
                                                    intents.openCopyingFromHistory,
                                                    intents.openReferralDetails,
                                                    intents.openCopierDetails,
                                                    state.changeCopyingStatusLoading,
                                                    Modifier.fillMaxWidth(),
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
        }
    }
}
