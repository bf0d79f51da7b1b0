/*
 * Provides the button labels for the quick copying screen, each drawing a translated string inside
 * the given ButtonScope.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
internal fun startCopyingButton(scope: ButtonScope) {
    scope.Text(
        text = stringResource(R.string.copyingSetup_startCopying_button)
    )
}

/**
 * The top-up label comes from the payment empty-state strings, not from the copying ones.
 */
@Composable
internal fun needTopUpButton(scope: ButtonScope) {
    scope.Text(
        text = stringResource(R.string.payment_emptyState_needTopUp_actionTitle)
    )
}
