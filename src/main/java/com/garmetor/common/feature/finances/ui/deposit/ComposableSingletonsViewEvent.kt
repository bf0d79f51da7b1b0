/*
 * Holds two composable pieces for view events: the translated Apply label for a button, and the
 * deposit commission note, drawn as a rounded, tinted full-width row with an information icon
 * beside the description text.
 */
package com.garmetor.common.feature.finances.ui.deposit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEventHostScope

@Composable
internal fun ButtonScope.renderApplyButton(): Unit = this.Text(
	stringResource(com.garmetor.core.translations.R.string.apply),
)

@Composable
internal fun ViewEventHostScope.renderCommissionDescription(): Unit {
	// Modifiers apply in order: the first padding is an outer margin outside the rounded
	// background, the second insets the icon and text inside it.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(
				start = 16.dp,
				end = 16.dp,
				bottom = 16.dp,
			)
			.background(
				color = AppTheme.colors.surfaceLayer1,
				shape = RoundedCornerShape(16.dp),
			)
			.padding(
				horizontal = 16.dp,
				vertical = 12.dp,
			),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
	) {
		// A null contentDescription marks the icon as decorative; the text carries the meaning.
		Icon(
			painter = painterResource(id = R.drawable.ic_information_24),
			contentDescription = null,
			tint = AppTheme.colors.contentTertiary,
		)
		HSpacer(12.dp)
		// weight(1f) gives the text the width left after the icon and 12dp spacer, so long text
		// wraps instead of pushing past the row.
		Text(
			text = stringResource(com.garmetor.core.translations.R.string.commission_deposit_description),
			modifier = Modifier.weight(weight = 1f),
			color = AppTheme.colors.contentPrimary,
			style = AppTheme.typography.body1,
		)
	}
}
