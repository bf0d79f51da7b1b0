/*
 * Holds a reusable button body that shows the localized "all" string. Because it is a single
 * top-level value, every caller gets the same lambda.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

internal val allButtonContent: @Composable ButtonScope.() -> Unit = {
    Text(text = stringResource(R.string.all))
}
