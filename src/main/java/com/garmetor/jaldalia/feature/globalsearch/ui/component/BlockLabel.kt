/*
 * Renders the header row of a result block: a surface with only its top corners rounded, the label
 * taking up the width, and an optional show more / show less button. The row keeps no state of its
 * own. The caller owns expanded and must pass back the value sent to onToggle before the button
 * text changes.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.Text as buttonText
import com.garmetor.uikit.theme.AppTheme

@Composable
fun BlockLabel(
    label: String,
    onToggle: (Boolean) -> Unit,
    expanded: Boolean,
    showToggle: Boolean,
) {
    Row(
        modifier =
            Modifier
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                    ),
                ).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width left after the button and the 12dp spacing,
        // which keeps the button at the trailing edge.
        Text(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(vertical = 10.dp),
            text = label,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.subhead1,
        )

        if (showToggle) {
            // Sends the flipped value: with expanded false, the button reads showMore and a click
            // calls onToggle(true).
            TextButton(onClick = { onToggle(!expanded) }) {
                buttonText(
                    stringResource(
                        if (expanded) R.string.showLess else R.string.showMore,
                    ),
                )
            }
        }
    }
}
