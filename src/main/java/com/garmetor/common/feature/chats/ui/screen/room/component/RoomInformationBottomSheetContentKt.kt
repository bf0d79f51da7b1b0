/*
 * Supplies the localized cancel label as button content. As an internal ButtonScope extension, it
 * can only be called inside a button within this module.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
internal fun ButtonScope.cancelButtonContent() {
    Text(
        text = stringResource(R.string.cancel),
    )
}
