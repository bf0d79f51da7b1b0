/*
 * Renders the "more" screen as a fixed top bar above a scrollable column, and the column's body is
 * handed to LceContent along with the screen's load state. All data comes from one ViewState, and
 * every user action is forwarded to a callback in ViewIntents, so these composables keep no state
 * of their own beyond the scroll position. When a user is present, the column stacks these parts
 * in order: profile, finance actions, an optional contest banner, optional referral and contests
 * rows, and additional links. Dividers and 16 dp spacers separate the parts. A back press and the
 * top bar's back icon both call the same navigateBack intent.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.User
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.R
import com.garmetor.jaldalia.feature.more.ui.screen.more.component.AdditionalContent
import com.garmetor.jaldalia.feature.more.ui.screen.more.component.ChallengeTwentyBanner
import com.garmetor.jaldalia.feature.more.ui.screen.more.component.FinanceContent
import com.garmetor.jaldalia.feature.more.ui.screen.more.component.ForwardButton
import com.garmetor.jaldalia.feature.more.ui.screen.more.component.NewYearContestBanner
import com.garmetor.jaldalia.feature.more.ui.screen.more.component.ProfileInfo
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun MoreContent(state: ViewState, intents: ViewIntents) {
    // Registers the back handler with the same callback as the top bar icon, so the system back
    // gesture and the icon behave alike.
    OnBackPressedHandler(intents.navigateBack)
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            navigationIcon = { TopAppBar.BackAction(intents.navigateBack) }
        )

        // ScrollContent is passed as the content lambda of LceContent, which receives
        // contentLoadState and decides when that lambda is composed.
        LceContent(state.contentLoadState) {
            ScrollContent(state, intents)
        }
    }
}

@Composable
private fun ScrollContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // rememberScrollState keeps the scroll offset across recompositions of this column.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Copying user into a local val lets the null check smart-cast it, so the whole block
        // below works with a non-null User.
        val user = state.user

        if (user != null) {
            ProfileInfo(
                ui = user,
                onClick = intents.openProfile,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
            )

            RoundedHorizontalDivider()

            FinanceContent(
                list = state.financeActions,
                hasUnverifiedWallets = state.hasUnverifiedWallets,
                onHeaderClick = intents.openAllFinancesActions,
                onActionClick = intents.performFinanceAction,
                modifier = Modifier.padding(vertical = 8.dp)
            )

            RoundedHorizontalDivider()

            // Contest banners are considered only for users whose zone is VC, and any other zone
            // goes straight on to the referral row.
            if (user.zone == User.Zone.VC) {
                // Loading and NotStarted both show a 120 dp shimmer plus the usual 16 dp gap,
                // which roughly reserves a banner's space while the contest loads. Error, and a
                // Ready state without a matching contest, render nothing.
                when (state.contestLoadState) {
                    is ContentLoadState.Loading, is ContentLoadState.NotStarted -> {
                        ShimmerSpacer(
                            width = 0.dp,
                            height = 120.dp,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        )

                        Spacer(Modifier.height(16.dp))
                    }

                    is ContentLoadState.Ready -> when (state.contest) {
                        is Contest.NewYear -> AppTheme(false) {
                            // The New Year banner is composed inside a nested AppTheme(false)
                            // scope. NewYearBanner supplies its own trailing spacer, unlike the
                            // inline Anniversary branch below.
                            NewYearBanner(intents)
                        }
                        is Contest.Anniversary -> {
                            // Padding comes before surface and clickable in the chain, so the
                            // rounded background and the click area cover only the inset region
                            // and not the 16 dp side margins.
                            ChallengeTwentyBanner(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .surface(
                                        color = AppTheme.colors.surfaceLayer1,
                                        shape = RoundedCornerShape(16.dp),
                                    )
                                    .clickable { onChallengeTwentyClick(intents) }
                            )

                            Spacer(Modifier.height(16.dp))
                        }

                        is Contest.BestOfTheBest, is Contest.Unknown, null -> Unit
                    }

                    is ContentLoadState.Error -> Unit
                }
            }

            // The referral row appears only when the user's own check allows it. Its description
            // shows bringFriendAmount formatted.
            if (user.isBringFriendAvailableSection) {
                // The unnamed false is allowed after named arguments only because every argument
                // here still sits in its declared position. Reordering the named arguments before
                // it would make the call fail to compile.
                ForwardButton(
                    iconRes = R.drawable.img_qr_code_24,
                    titleRes = TranslationsR.string.bringFriend,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .surface(
                            color = AppTheme.colors.surfaceLayer1,
                            shape = RoundedCornerShape(16.dp),
                        )
                        .clickable { onReferralProgramClick(intents) },
                    false,
                    subtitle = stringResource(
                        TranslationsR.string.more_cell_referral_description_template,
                        user.bringFriendAmount.formatMoney(),
                    )
                )

                Spacer(Modifier.height(16.dp))
            }

            // This row reads LocalUserMode from the composition rather than ViewState, so it is
            // hidden in EU mode whatever the loaded state says, and it does not depend on the
            // user's zone.
            if (!LocalUserMode.current.isEu) {
                ForwardButton(
                    iconRes = UiKitR.drawable.ic_target_24,
                    titleRes = TranslationsR.string.contests,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .surface(
                            color = AppTheme.colors.surfaceLayer1,
                            shape = RoundedCornerShape(16.dp),
                        )
                        .clickable(onClick = intents.openContests),
                    false,
                    subtitle = stringResource(TranslationsR.string.more_cell_events_description),
                )

                Spacer(Modifier.height(16.dp))
            }

            // Only the top padding is 8 dp here, because the optional rows above already end with
            // their own 16 dp spacers. When none of them is shown, the divider above is followed
            // by just this 8 dp.
            AdditionalContent(
                showReset = state.showResetRateAppDataButton,
                onAppsAndPartnersClick = intents.openApplicationsAndPartners,
                onWeInSocialClick = intents.openSocialNetworks,
                onRateAppClick = intents.openRateApp,
                onResetClick = intents.resetRateAppData,
                onAboutAppClick = intents.openAboutAttachment,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp),
            )
        }

        // This spacer sits outside the user check, so it is the only thing drawn in the column
        // when state.user is null.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Groups the New Year banner with its trailing 16 dp spacer, so the Ready branch emits both inside
 * the one AppTheme scope.
 */
@Composable
private fun NewYearBanner(intents: ViewIntents) {
    NewYearContestBanner(
        onClick = intents.openNewYearContent,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    )

    Spacer(Modifier.height(16.dp))
}

/**
 * Keeps the clickable lambda short by invoking the challenge-details intent with no arguments.
 */
private fun onChallengeTwentyClick(intents: ViewIntents) {
    intents.openTwentyYearsChallengeDetails()
}

/**
 * Same pattern for the referral row: the click forwards straight to openReferralProgram.
 */
private fun onReferralProgramClick(intents: ViewIntents) {
    intents.openReferralProgram()
}
