/*
 * Supplies a disconnect button's label from the shared translation strings.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * As a ButtonScope extension, it can only be called where a ButtonScope receiver is in scope.
 */
@Composable
fun ButtonScope.disconnectButtonContent() {
    Text(text = stringResource(R.string.deviceDetails_disconnectDevice_buttonTitle))
}
