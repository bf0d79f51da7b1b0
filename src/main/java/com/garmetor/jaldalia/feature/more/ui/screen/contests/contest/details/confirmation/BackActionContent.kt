/*
 * Shows a top app bar back button that calls the navigateBack intent when tapped.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation

import androidx.compose.runtime.Composable

import com.garmetor.uikit.component.TopAppBar

@Composable
internal fun BackActionContent(intents: ViewIntents) {
    TopAppBar.BackAction(onClick = intents.navigateBack)
}
