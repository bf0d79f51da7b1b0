/*
 * Holds a reusable composable lambda that draws the translated apply label as text inside a
 * button's content scope, capturing no state.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.username

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

object ComposableSingletonsUsernameScreen {
    internal var lambda1: @Composable (ButtonScope.() -> Unit) =
        @Composable { Text(text = stringResource(R.string.apply)) }
}
