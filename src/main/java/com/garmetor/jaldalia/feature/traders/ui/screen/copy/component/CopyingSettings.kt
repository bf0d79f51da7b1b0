/*
 * Shows a full-width rounded row with a label and a switch for the copy-open-trades setting. It
 * holds no state: the caller owns `checked` and must flip it in `onClick`.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.theme.AppTheme

@Composable
fun CopyOpenTradesSwitch(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The surface modifier comes before padding, so the rounded background and click area include
    // the padded edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(size = 16.dp),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the label all width left by the switch, so long text wraps rather than
        // pushing the switch out.
        Text(
            text = stringResource(R.string.copyingSetup_copyOpenTrades),
            modifier = Modifier
                .weight(weight = 1f)
                .padding(end = 12.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )

        // Shares the row's onClick, so tapping either one toggles the setting.
        Switch(
            checked = checked,
            onClick = onClick,
        )
    }
}
