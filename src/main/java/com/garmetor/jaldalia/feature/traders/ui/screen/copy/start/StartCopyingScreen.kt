package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * The ButtonScope receiver means these can only be called inside a button's content. Label text
 * comes from the shared translation resources.
 */
@Composable
internal fun ButtonScope.renderTopUpButtonText() {
	Text(
		text = stringResource(R.string.payment_emptyState_needTopUp_actionTitle)
	)
}

@Composable
internal fun ButtonScope.renderStartCopyingButtonText() {
	Text(
		text = stringResource(R.string.copyingSetup_startCopying_button)
	)
}
