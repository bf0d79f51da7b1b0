/*
 * Renders a replenish button's label as localized text inside a ButtonScope, for use as button
 * content.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
fun ButtonScope.replenishButtonContent() {
    // stringResource resolves the label against the current locale on each recomposition.
    Text(stringResource(R.string.replenish))
}
