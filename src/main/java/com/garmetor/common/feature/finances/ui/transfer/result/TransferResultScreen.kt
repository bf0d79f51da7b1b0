package com.garmetor.common.feature.finances.ui.transfer.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * The ButtonScope receiver means these can only be called inside a button's content slot.
 */
@Composable
private fun ButtonScope.doneButtonContent() {
    Text(stringResource(R.string.done))
}

@Composable
private fun ButtonScope.repeatButtonContent() {
    Text(stringResource(R.string.repeatOperation))
}
