/*
 * Holds ready-made composable lambdas for the anniversary challenge screen: four lazy-list item
 * bodies that each draw a 16 dp horizontal spacer, and one button label. Because each lambda is a
 * val on an object, it is created once and the same instance is handed out on every use.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.Text

internal object AnniversaryChallengeComposableSingletons {

    /**
     * The four spacer lambdas all forward to private builders that draw the same 16 dp spacer, so
     * changing one gap means editing its own builder.
     */
    val spacer174: @Composable LazyItemScope.() -> Unit = { buildSpacer174() }

    val spacer189: @Composable LazyItemScope.() -> Unit = { buildSpacer189() }

    val spacer204: @Composable LazyItemScope.() -> Unit = { buildSpacer204() }

    val spacer219: @Composable LazyItemScope.() -> Unit = { buildSpacer219() }

    /**
     * Runs inside a button's scope and shows the translated "all" string.
     */
    val allButtonLabel: @Composable ButtonScope.() -> Unit = { buildButtonAllLabel() }

    @Composable
    private fun LazyItemScope.buildSpacer174() {
        HSpacer(16.dp)
    }

    @Composable
    private fun ButtonScope.buildButtonAllLabel() {
        Text(
            text = stringResource(R.string.all),
        )
    }

    @Composable
    private fun LazyItemScope.buildSpacer189() {
        HSpacer(16.dp)
    }

    @Composable
    private fun LazyItemScope.buildSpacer204() {
        HSpacer(16.dp)
    }

    @Composable
    private fun LazyItemScope.buildSpacer219() {
        HSpacer(16.dp)
    }
}
