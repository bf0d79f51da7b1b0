/*
 * Renders the anniversary contest screen: a top bar with a back action, then a loading wrapper
 * around the contest header, a tab row and a horizontal pager. The tab row and the pager are kept
 * in step through state.currentTab. Picking a tab animates the pager, and a page that settles
 * after a swipe is reported back through selectTab. Pages are looked up by index into
 * ViewState.Tab.entries, so the initial page, the page count and the page content all follow that
 * enum's declaration order. The Challenges page switches its content on the contest status, and
 * small button and caption helpers are exposed to other components.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component.CompletedChallengesTabContent
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun screenContent(state: ViewState, intents: ViewIntents) {
    // System back and the top bar's back action both go to the same navigateBack intent.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .navigationBarPaddings()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopAppBar {
            TopAppBar.BackAction(onClick = intents.navigateBack)
        }
        // renderContent is handed to LceContent as its content slot, with state.loadState deciding
        // what LceContent shows.
        LceContent(state.loadState) {
            renderContent(state, intents)
        }
    }
}

@Composable
private fun renderContent(state: ViewState, intents: ViewIntents) {
    // With a null contest nothing is drawn below the top bar, including the tabs and the pager.
    if (state.contest != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth(),
                model = state.contest.image,
                contentDescription = "${state.contest.title} contest image",
                contentScale = ContentScale.Crop,
            )
            VSpacer(24.dp)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = state.contest.title,
                style = AppTheme.typography.headline5,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(8.dp)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = state.contest.description,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentSecondary,
            )
            RoundedHorizontalDivider()
            TabRow(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                tabs = state.tabs,
                tabTitle = { it.tabTitle() },
                badge = { state.tabBadge(tab = it) },
                onTabClick = intents.selectTab,
                isSelected = { state.isTabSelected(it) },
            )
            // The pager opens on the index of the current tab, so a screen whose currentTab is the
            // second declared entry starts on page 1 rather than animating there.
            val pagerState = rememberPagerState(
                initialPage = ViewState.Tab.entries.indexOf(state.currentTab),
                pageCount = { tabCount() },
            )
            // Keeps the pager in sync with the selected tab
            LaunchedEffect(state.currentTab) {
                // Only the selected tab moves the pager here. A swipe is reported back to
                // currentTab by the effect below.
                pagerState.animateScrollToPage(
                    page = ViewState.Tab.entries.indexOf(state.currentTab)
                )
            }
            // settledPage only changes once scrolling stops. The inequality check skips the echo
            // after the effect above has already scrolled to the selected tab, so selectTab is
            // only called for swipes that land on a different tab.
            LaunchedEffect(pagerState.settledPage) {
                // This indexing stays in range because pageCount is tied to the size of the
                // entries list.
                val tab = ViewState.Tab.entries[pagerState.settledPage]
                if (tab != state.currentTab) intents.selectTab(tab)
            }
            HorizontalPager(
                state = pagerState,
                verticalAlignment = Alignment.Top,
            ) {
                renderTabPage(state, intents, it)
            }
        }
    }
}

/**
 * The page count equals the number of Tab entries, which keeps every page index usable as an index
 * into ViewState.Tab.entries.
 */
private fun tabCount() = ViewState.Tab.entries.size

@Composable
private fun ViewState.Tab.tabTitle() = title.resolveRef()

/**
 * Only the Tasks tab gets a badge, showing tasks.length; for example, three tasks give
 * TabRowBadge.Count(3). Null tasks and every other tab give null.
 */
private fun ViewState.tabBadge(tab: ViewState.Tab) = if (tab == ViewState.Tab.Tasks) {
    tasks?.length?.let(TabRowBadge::Count)
} else {
    null
}

private fun ViewState.isTabSelected(tab: ViewState.Tab) = currentTab == tab

@Composable
private fun PagerScope.renderTabPage(
    state: ViewState,
    intents: ViewIntents,
    tab: Int,
) {
    // The pager page number maps back to a tab through the enum's declaration order.
    when (ViewState.Tab.entries[tab]) {
        ViewState.Tab.Tasks -> {
            LceTab(state = state.tasksLoadState) {
                renderTasksTab(state, intents)
            }
        }

        ViewState.Tab.Challenges -> {
            LceTab(
                state = when (state.contest?.status) {
                    Contest.Status.Undefined,
                    Contest.Status.Active -> state.challengesLoadState

                    Contest.Status.Completed -> state.completedChallengesLoadState

                    // A null status returns from the whole function, so this page draws nothing.
                    null -> return
                },
            ) {
                renderChallengesTab(state, intents)
            }
        }

        ViewState.Tab.Terms -> {
            Terms(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                accepted = state.contestUrl != null,
                onAllTermsClick = intents.openAllTerms,
            )
        }
    }
}

@Composable
private fun renderTasksTab(state: ViewState, intents: ViewIntents) {
    // When tasks is null, LceTab gets an empty content block.
    if (state.tasks != null)
        Tasks(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            challenge = state.tasks,
            onSubscribe = intents.subscribe,
            onNetworkClick = intents.openSocialNetwork,
        )
}

@Composable
private fun renderChallengesTab(state: ViewState, intents: ViewIntents) {
    // This check repeats the status check done in renderTabPage, because the contest has to be
    // non-null here to reach its status and endDate.
    val contest = state.contest ?: return
    when (contest.status) {
        Contest.Status.Undefined,
        Contest.Status.Active -> {
            if (state.challengeCurrent != null)
                Challenges(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    current = state.challengeCurrent,
                    onClick = intents.selectChallenge,
                )
        }

        Contest.Status.Completed -> {
            // A completed contest lists the previous challenges, passing the contest end date
            // converted to a local date.
            CompletedChallengesTabContent(
                state.previousChallenges,
                contest.endDate.toLocalDate(),
                intents.selectCompletedChallenge,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
internal fun ButtonScope.renderAllButton() {
    // The explicit this picks ButtonScope's Text over the top-level Text imported from the uikit.
    this.Text(stringResource(R.string.all))
}

@Composable
internal fun ButtonScope.renderRetryButton() {
    this.Text(stringResource(R.string.retry))
}

@Composable
internal fun renderNextCaption() {
    // renderNextCaption is a plain caption that uses the quaternary content colour.
    Text(
        text = stringResource(R.string.next),
        style = AppTheme.typography.caption1,
        color = AppTheme.colors.contentQuaternary,
    )
}
