package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Every "all" button shares this one lambda instance instead of getting a new one on each call.
 */
internal object ComposableSingletonsNewYearNumbers {
    // Content of the "all" button in the new year numbers list
    val allButtonContent: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.all))
    }
}
