/*
 * Draws the account information screen and picks its layout from the user mode that the
 * composition local provides. Registered users get a scrolling column with optional banners,
 * optional investor details and three entry blocks, plus a loader that fades in and out while an
 * operation runs. Any other mode gets only the top bar and a complete-registration message. The
 * ViewState flags choose which sections appear, and every user action goes to a ViewIntents
 * factory rather than being handled here.
 */
package com.garmetor.jaldalia.feature.account.ui.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.jaldalia.feature.account.ui.component.AccountDetailsEntryBlock
import com.garmetor.jaldalia.feature.account.ui.component.ActivateTradingBanner
import com.garmetor.jaldalia.feature.account.ui.component.CTraderBanner
import com.garmetor.uikit.component.CircularLoaderWithOverlay
import com.garmetor.uikit.component.ErrorMessage
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.resources.resRef

@Composable
@Suppress("LongMethod")
fun content(
    state: ViewState,
    intents: ViewIntents,
) {
    // The system back press is wired to the same navigateBack intent as the top-bar back action,
    // so both ways out end in the same place.
    OnBackPressedHandler(intents.navigateBack)

    // Every mode other than UserMode.Registered falls to the else branch, which reads nothing from
    // state.
    when (LocalUserMode.current) {
        is UserMode.Registered -> {
            // Padding comes before verticalScroll in the modifier chain, so the 16dp inset stays
            // fixed around the scrolling content instead of scrolling with it.
            Column(
                modifier = Modifier
                    .navigationBarPaddings()
                    .background(color = AppTheme.colors.surfaceBackground)
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TopAppBar(
                    title = stringResource(R.string.accountInformation),
                    navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
                )

                VSpacer(16.dp)

                // Each optional banner brings its own trailing 16dp spacer, so hiding one removes
                // its gap and the spacing between the remaining sections stays even.
                if (state.showBecomeTraderBanner) {
                    ActivateTradingBanner(
                        intents.activateTrading,
                        intents.dismissActivateTradingBanner,
                    )
                    VSpacer(16.dp)
                }

                if (state.showCTraderBanner) {
                    CTraderBanner(
                        intents.downloadCTrader,
                        intents.dismissCTraderBanner,
                    )
                    VSpacer(16.dp)
                }

                // The spacer sits inside let, so a null investor leaves neither the details nor an
                // empty gap.
                state.investor?.let { investorState ->
                    InvestorDetails(investorState)

                    VSpacer(16.dp)
                }

                // The three entry blocks are always shown, in the fixed order general, trading,
                // details, and only the spacers between them separate them.
                AccountDetailsEntryBlock(state.general)

                VSpacer(16.dp)

                AccountDetailsEntryBlock(state.trading)

                VSpacer(16.dp)

                AccountDetailsEntryBlock(state.details)
            }

            // The loader is visible only while state.operationRunning is true, and fillMaxSize
            // lets the overlay span the whole screen area.
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = state.operationRunning,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                CircularLoaderWithOverlay()
            }
        }

        else -> {
            // This column has no verticalScroll, so the ErrorMessage's fillMaxSize takes the space
            // left below the top bar.
            Column(
                modifier = Modifier
                    .navigationBarPaddings()
                    .background(color = AppTheme.colors.surfaceBackground)
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TopAppBar(
                    title = stringResource(R.string.accountInformation),
                    navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
                )

                // The only way forward offered here is UiMessage.Action.Registration, and apart
                // from back navigation no ViewIntents are used in this branch.
                ErrorMessage(
                    message = UiMessage(
                        title = R.string.completeRegistration_title.resRef(),
                        description = R.string.completeRegistration_description.resRef(),
                        primaryAction = UiMessage.Action.Registration,
                        illustration = UiMessage.Illustration.CompleteRegistration,
                    ),
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
