package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Declared on ButtonScope, so it can only be called from within that scope's content.
 */
@Composable
fun ButtonScope.stopCopyingButtonText() {
    Text(text = stringResource(R.string.stopCopyingSheetButton))
}
