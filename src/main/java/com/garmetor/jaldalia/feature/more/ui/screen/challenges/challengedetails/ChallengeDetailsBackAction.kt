/*
 * Shows a top app bar back button whose click fires the navigateBack intent from ViewIntents.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.challengedetails

import androidx.compose.runtime.Composable
import com.garmetor.uikit.component.TopAppBar

internal class ChallengeDetailsBackAction(
    private val intents: ViewIntents,
) {

    @Composable
    fun Content() {
        TopAppBar.BackAction(onClick = intents.navigateBack)
    }
}
