/*
 * Draws the accounts screen entirely from a ViewState and forwards every user action to a
 * ViewIntents callback. The only state kept here is the remembered pull-to-refresh state. A top
 * bar always heads the screen. Below it sits either an error message or a tab row, an optional
 * filter row and a pull-to-refresh list keyed on the selected tab. In the list, accountsState
 * picks between loading placeholders and the visible accounts, and a hidden-accounts section is
 * added when the visibility toggle is available. A full-screen loader overlay covers everything
 * while an operation runs.
 */
package com.garmetor.jaldalia.feature.account.ui.accounts

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.component.AccountLoadingItem
import com.garmetor.jaldalia.feature.account.ui.component.AccountsFilter
import com.garmetor.jaldalia.feature.account.ui.component.titleRef
import com.garmetor.jaldalia.feature.account.ui.component.titleRes
import com.garmetor.uikit.component.CircularLoaderWithOverlay
import com.garmetor.uikit.component.ErrorMessage
import com.garmetor.uikit.component.PullToRefreshIndicator
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.pullToRefresh
import com.garmetor.uikit.component.rememberPullToRefreshState
import com.garmetor.uikit.compose.enumAnimationSpec
import com.garmetor.uikit.theme.AppTheme

// Screen content rendered for the current state with its intents.
internal val accountsScreenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    OnBackPressedHandler(intents.navigateBack)

    Column(
        Modifier
            .navigationBarPaddings()
            .background(color = AppTheme.colors.surfaceBackground)
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back arrow and the system back handler above both call navigateBack, so both exits
        // take the same path. The "open" action appears only when LocalUserMode is
        // UserMode.Registered. Any other mode gets a bar with no actions.
        TopAppBar(
            title = stringResource(R.string.myAccounts),
            navigationIcon = {
                TopAppBar.BackAction(
                    onClick = intents.navigateBack,
                )
            },
            actions = {
                if (LocalUserMode.current is UserMode.Registered) {
                    // Tapping the text calls createAccount directly. It has no enabled state, so
                    // it stays clickable while operationRunning is true and the overlay is shown.
                    Text(
                        text = stringResource(R.string.open),
                        modifier = Modifier
                            .clickable(onClick = intents.createAccount),
                        color = AppTheme.colors.contentAccent,
                        style = AppTheme.typography.subhead1,
                    )
                }
            }
        )

        // An Error state replaces the tabs, filters and list with the error message. NotStarted,
        // Loading and Ready all fall into the else branch and show the tabs.
        when (val accountsState = state.accountsState) {
            is ContentLoadState.Error -> {
                ErrorMessage(
                    message = accountsState.error.message,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            else -> {
                // A tab is highlighted when it equals state.filters.tab. Tapping only calls
                // selectTab, so the highlight moves once the new state arrives.
                TabRow(
                    tabs = state.tabs,
                    isSelected = { it == state.filters.tab },
                    tabTitle = { resolveRef(it.titleRef) },
                    onTabClick = intents.selectTab,
                    modifier = Modifier.fillMaxWidth(),
                )
                VSpacer(16.dp)

                // The whole filter row animates in and out with showFilters, independent of the
                // load state.
                AnimatedVisibility(state.showFilters) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The platform filter is omitted when the user mode isEu. The mode filter
                        // next to it is shown whenever the row is visible.
                        if (!LocalUserMode.current.isEu) {
                            AccountsFilter(
                                list = Account.Platform.entries,
                                selected = state.filters.platform,
                                labelOf = { it.titleRes },
                                onSelect = intents.filterByPlatform,
                                onClear = intents.resetPlatformFilter,
                                defaultLabel = R.string.platform,
                            )
                        }
                        // Each filter takes the enum's full entries list as options. Choosing an
                        // option and clearing it are routed to separate intents.
                        AccountsFilter(
                            list = Account.Mode.entries,
                            selected = state.filters.mode,
                            labelOf = { it.titleRes },
                            onSelect = intents.filterByMode,
                            onClear = intents.resetModeFilter,
                            defaultLabel = R.string.mode,
                        )
                    }
                }
                VSpacer(16.dp)
                // This one state object is shared by the pullToRefresh modifier and the indicator
                // item in the list, so the gesture and the indicator track the same progress.
                val pullToRefreshState = rememberPullToRefreshState()

                // Keying the content on the selected tab animates the list whenever the tab
                // changes. Pulling down calls intents.refresh, and state.refreshing ends the
                // gesture.
                AnimatedContent(
                    targetState = state.filters.tab,
                    modifier = Modifier
                        .fillMaxSize()
                        .pullToRefresh(
                            isRefreshing = state.refreshing,
                            state = pullToRefreshState,
                            onRefresh = intents.refresh,
                        ),
                    transitionSpec = enumAnimationSpec(),
                    label = "accounts tabs animation",
                ) { tab ->
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // While refreshing, the indicator is placed as the first list item, above
                        // the placeholders or accounts.
                        if (state.refreshing) {
                            item {
                                PullToRefreshIndicator(
                                    state = pullToRefreshState,
                                    isRefreshing = true,
                                    modifier = Modifier.animateItem(),
                                )
                            }
                        }

                        // Loading and NotStarted both render five placeholder rows. Error cannot
                        // reach this point because the outer when handles it, so the else branch
                        // draws nothing.
                        when (state.accountsState) {
                            is ContentLoadState.Loading,
                            is ContentLoadState.NotStarted -> {
                                items(5) {
                                    AccountLoadingItem(
                                        modifier = Modifier.animateItem(),
                                    )
                                }
                            }
                            is ContentLoadState.Ready -> {
                                // Only non-hidden accounts go into the main list. The empty state
                                // checks the unfiltered state.accounts instead. Example: with
                                // three accounts all hidden and the toggle available, the list is
                                // empty but no empty state shows, and the hidden section below
                                // lists all three.
                                val accounts = state.accounts.filter { !it.isHidden }
                                accounts(
                                    list = accounts,
                                    showEmptyState = state.accounts.isEmpty() && !state.visibilityToggleAvailable,
                                    performAction = intents.interact,
                                    setPrimary = intents.setPrimary,
                                    onResetFilterClick = intents.resetFilters
                                )
                            }
                            else -> {}
                        }

                        // The hidden section is added only when the data is Ready and
                        // visibilityToggleAvailable is true. Otherwise hidden accounts are never
                        // shown anywhere.
                        if (state.accountsState is ContentLoadState.Ready
                            && state.visibilityToggleAvailable
                        ) {
                            // The hidden section receives the current showHidden filter and the
                            // toggleHidden intent. It also receives the same interact and
                            // setPrimary callbacks as the main list.
                            val hiddenAccounts = state.accounts.filter { it.isHidden }
                            hiddenAccounts(
                                list = hiddenAccounts,
                                showHidden = state.filters.showHidden,
                                performAction = intents.interact,
                                setPrimary = intents.setPrimary,
                                onToggleHiddenClick = intents.toggleHidden
                            )
                        }
                    }
                }
            }
        }
    }

    AnimatedVisibility(
        visible = state.operationRunning,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The overlay is declared after the Column, so it draws over the whole screen, including
        // the top bar, while operationRunning is true.
        CircularLoaderWithOverlay()
    }

}
