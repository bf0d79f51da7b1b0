/*
 * Holds the SumSub verification screen content as a stored composable lambda that takes a
 * ViewState and ViewIntents. It blocks system back, so the user leaves through the top bar's back
 * action, which calls intents.navigateBack. Below the bar it shows a heading and passes
 * state.loadingState to LceContent.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.sumsub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

public object ComposableSingletonsSumSubScreen {
    public val sumSubContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
        // System back is consumed and does nothing on this screen
        OnBackPressedHandler({ })
        Column(
            modifier = Modifier
                .cutoutPadding()
                .systemBarsPadding()
                .navigationBarPaddings()
                .imePadding()
                .background(AppTheme.colors.surfaceBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) }
            )
            Text(
                text = stringResource(R.string.personalityConfirmation),
                modifier = Modifier.padding(16.dp),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5
            )
            LceContent(state.loadingState) {
            }
        }
    }
}
