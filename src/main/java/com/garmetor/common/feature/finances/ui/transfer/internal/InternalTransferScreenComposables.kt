/*
 * Supplies composable slots for the internal transfer form. fieldContent matches the amount and
 * both account ids with empty branches, and any other id falls through, so it draws no UI for any
 * field. continueButtonContent draws the continue label with the theme's subhead1 style.
 */
package com.garmetor.common.feature.finances.ui.transfer.internal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun fieldContent(field: FormField, values: PaddingValues) {
	// Known field ids render nothing here
	when (field.id.value) {
		"amount" -> {}
		"account_from" -> {}
		"account_to" -> {}
	}
}

@Composable
internal fun continueButtonContent(scope: ButtonScope) {
	// The label uses the on-accent content colour so it contrasts with the accent button it sits
	// on.
	Text(
		text = stringResource(R.string.continue_action),
		style = AppTheme.typography.subhead1,
		color = AppTheme.colors.contentOnAccent,
	)
}
