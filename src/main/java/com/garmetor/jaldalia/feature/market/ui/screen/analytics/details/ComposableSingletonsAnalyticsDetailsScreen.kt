/*
 * Renders the translated go-to-instrument label as button content through the given ButtonScope's
 * Text.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.analytics.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
internal fun renderGoToInstrumentButton(scope: ButtonScope) {
    scope.Text(
        stringResource(R.string.analyticsArticle_button_goToInstrument)
    )
}
