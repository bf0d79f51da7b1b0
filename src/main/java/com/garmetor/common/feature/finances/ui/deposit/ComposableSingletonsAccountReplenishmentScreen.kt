/*
 * Draws the Continue label inside a ButtonScope, using the translated continue_action string with
 * the on-accent content color and subhead1 style.
 */
package com.garmetor.common.feature.finances.ui.deposit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ButtonScope.renderContinueAction(): Unit {
	Text(
		text = stringResource(R.string.continue_action),
		color = AppTheme.colors.contentOnAccent,
		style = AppTheme.typography.subhead1,
	)
}
