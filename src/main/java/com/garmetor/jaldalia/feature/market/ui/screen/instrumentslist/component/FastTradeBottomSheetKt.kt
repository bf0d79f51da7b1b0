/*
 * Supplies the top-up action's label as localized text, drawn as a button's content through its
 * ButtonScope receiver.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
private fun ButtonScope.renderTopUpAction() {
    Text(text = stringResource(R.string.payment_emptyState_needTopUp_actionTitle))
}
