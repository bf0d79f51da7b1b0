package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Callable only from a ButtonScope content lambda, so the label gets that scope's styling.
 */
@Composable
internal fun ButtonScope.replenishButtonContent() {
  Text(stringResource(R.string.replenish))
}

@Composable
internal fun ButtonScope.applyButtonContent() {
  Text(stringResource(R.string.apply))
}
