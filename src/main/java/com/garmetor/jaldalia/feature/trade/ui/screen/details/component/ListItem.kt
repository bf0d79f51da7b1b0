/*
 * Draws one label-and-value row with fixed padding, the label on the left and the value on the
 * right. Both texts stay on one line and are cut with an ellipsis when they do not fit.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ListItem(left: String, right: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the label take only the width the value leaves free. A long value
        // therefore shrinks and ellipsizes the label first, and the end padding keeps a 12dp gap.
        Text(
            text = left,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Has no weight, so it is measured at its natural width before the label. It is ellipsized
        // only if it alone overflows the row.
        Text(
            text = right,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
