/*
 * Builds the whole participation confirmation screen: a top bar with a back action above a body
 * that LceContent chooses from confirmationParticipationLoadState. The loaded layout comes from
 * ConfirmationContent. Both the system back press and the bar button go through navigateBack.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R as TranslationStrings
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ConfirmationScreenContent(
    state: ViewState,
    intents: ViewIntents
) {
    // System back presses call the same navigateBack intent as the top bar button, so both ways
    // out behave the same.
    OnBackPressedHandler(onBack = intents.navigateBack)

    // Modifier order matters here: the background fills the area left after navigationBarPaddings,
    // and imePadding comes after it, so space taken by the keyboard inset still shows the
    // background colour.
    Column(
        modifier = Modifier
            .navigationBarPaddings()
            .background(AppTheme.colors.surfaceBackground)
            .imePadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title stays empty while the load state is an error
        val title = when (state.confirmationParticipationLoadState) {
            is ContentLoadState.Error -> ""
            else -> stringResource(TranslationStrings.string.participationRequest_title)
        }

        TopAppBar(
            title = title,
            navigationIcon = { BackActionContent(intents = intents) }
        )

        // Only the ready slot is supplied; what appears for any other load state is decided inside
        // LceContent.
        LceContent(
            state = state.confirmationParticipationLoadState,
            ready = { ConfirmationContent(intents = intents, state = state) }
        )
    }
}
