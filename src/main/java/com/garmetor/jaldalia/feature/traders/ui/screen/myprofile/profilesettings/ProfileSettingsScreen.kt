package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Emits only the close label, with ButtonScope as the receiver so it can be placed in a button's
 * content slot.
 */
@Composable
internal fun CloseButton(scope: ButtonScope) {
    scope.apply {
        Text(stringResource(R.string.close))
    }
}
