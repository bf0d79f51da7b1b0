/*
 * Draws the identity-confirmation screen: a full-size column with a top bar, a headline and an
 * LceContent driven by state.loadingState. The top bar's back action calls intents.navigateBack.
 * System back presses go to an empty handler, so the top bar button is the on-screen way back.
 */
package com.garmetor.common.feature.profile.ui.screen.sumsub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun SumSubScreenContentImpl(state: ViewState, intents: ViewIntents) {
    // Swallows system back presses on this screen
    OnBackPressedHandler({ })
    // The two padding modifiers come before background, so the surface colour fills only the area
    // inside the navigation-bar and keyboard insets. Those inset strips stay uncoloured by this
    // column.
    Column(
        modifier = Modifier
            .navigationBarPaddings()
            .imePadding()
            .background(AppTheme.colors.surfaceBackground)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title slot is empty; only the back action is shown.
        TopAppBar(title = {}, navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) })
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.personalityConfirmation),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )
        // The ready slot draws nothing, so this element shows content only while loadingState is
        // in a non-ready state.
        LceContent(
            state = state.loadingState,
            ready = { },
        )
    }
}
