/*
 * Keeps one button-content lambda in an object, so the same instance is reused rather than
 * recreated on each use; it renders the translated string with the kit's Text.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Button content showing the "all" label.
 */
internal object ComposableSingletonsCompletedChallengesTabContent {
    /**
     * The ButtonScope receiver means this can only be passed where a button accepts scoped
     * content.
     */
    val lambda1: @Composable ButtonScope.() -> Unit = {
        Text(
            text = stringResource(R.string.all),
        )
    }
}
