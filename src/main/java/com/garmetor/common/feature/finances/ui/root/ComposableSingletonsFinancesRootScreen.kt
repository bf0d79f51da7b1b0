/*
 * Builds the finances root screen in Compose. rootScreenContent stacks an app bar above a
 * pull-to-refresh box, and the box's scrolling body is rootColumnContent. That body picks its
 * sections from ViewState and the current LocalUserMode: a withdrawal amount block only for the
 * Affiliate target app, deposit and withdrawal lists only for registered users, an onboarding
 * banner for everyone else, and other actions at the end. User actions go back through ViewIntents
 * callbacks such as refresh, retryAmounts and navigateBack.
 */
package com.garmetor.common.feature.finances.ui.root

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.ui.entity.restrictions.OnboardingUserModeBanner
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.combine
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PullToRefreshBox
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun rootScreenContent(state: ViewState, intents: ViewIntents) {
    // Runs navigateBack on back press for as long as this content stays in composition.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceBackground)
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The app bar sits outside the refresh box, so it does not scroll with the body or take
        // part in pull-to-refresh.
        AppBar(state.targetApp, state.accountInfo, intents, intents.openSupport)
        // Pulling calls intents.refresh, and the indicator follows state.isRefreshing as passed
        // in, not any local flag.
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = intents.refresh,
            content = { rootColumnContent(state, intents) }
        )
    }
}

// Loading placeholder for the withdrawal amount block
@Composable
internal fun shimmerPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((16 * 6).dp)
                .shimmer(true)
        )
    }
}

@Composable
internal fun ButtonScope.retryButtonLabel() {
    // Label for retry buttons, taken from the shared translation strings.
    Text(stringResource(R.string.retry))
}

@Composable
private fun BoxScope.rootColumnContent(state: ViewState, intents: ViewIntents) {
    // Vertical scrolling keeps every section reachable when together they are taller than the
    // screen.
    Column(
        modifier = Modifier.Companion
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VSpacer(16.dp)

        // The amount block is shown only for the Affiliate target. Its load state maps loading to
        // the shimmer, error to a retry group and ready to the amount.
        if (state.targetApp == TargetApp.Affiliate) {
            LceContent(
                state.withdrawalAmountContentLoadState,
                loading = { shimmerPlaceholder() },
                error = { withdrawalErrorContent(intents, it) },
                ready = { withdrawalAmountContent(state, intents) },
            )
            VSpacer(8.dp)
            RoundedHorizontalDivider()
            VSpacer(8.dp)
        }

        if (LocalUserMode.current is UserMode.Registered) {
            // Each list gets the wallets load state combined with its own load state, so both
            // loads feed what the list shows.
            Deposits(
                loadState = state.walletsContentLoadState.combine(state.depositContentLoadState),
                deposits = state.deposits,
                intents = intents,
            )

            RoundedHorizontalDivider()

            Withdrawals(
                loadState = state.walletsContentLoadState.combine(state.withdrawalContentLoadState),
                withdrawals = state.withdrawals,
                intents = intents,
            )
        }

        // This check is the opposite of the one above, so the screen shows either the deposit and
        // withdrawal lists or the onboarding banner, never both.
        if (LocalUserMode.current !is UserMode.Registered) {
            OnboardingUserModeBanner(
                modifier = Modifier.Companion
                    .padding(horizontal = 16.dp)
            )
        }

        RoundedHorizontalDivider()

        OtherActions(
            actions = state.actions,
            hasUnverifiedWallets = state.hasUnverifiedWallets,
            accountKind = state.accountInfo?.kind,
            intents = intents,
        )
    }
}

@Composable
private fun withdrawalErrorContent(
    intents: ViewIntents,
    it: ContentLoadState.Error
) {
    // The Error value is never read, so every error shows the same group error, with retryAmounts
    // as its retry action.
    GroupStateError(intents.retryAmounts)
}

@Composable
private fun withdrawalAmountContent(
    state: ViewState,
    intents: ViewIntents
) {
    // In the ready state, a null withdrawalAmount draws nothing for this block.
    state.withdrawalAmount?.let {
        WithdrawalAmount(
            amount = it,
            intents = intents,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }
}

@Composable
internal fun ButtonScope.allButtonLabel() {
    // Label for buttons that open the full list, taken from the translation strings.
    Text(stringResource(R.string.all))
}
