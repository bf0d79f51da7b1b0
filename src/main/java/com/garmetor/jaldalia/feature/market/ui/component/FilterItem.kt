/*
 * Renders one single-line filter option as a tappable row, with a radio button showing whether it
 * is selected, where the caller keeps the selection state and updates `isSelected` in response to
 * `onClick`.
 */
package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.theme.AppTheme

@Composable
public fun FilterItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because the row and the radio button both receive the same `onClick`, the label and the
    // button trigger the same callback.
    Row(
        modifier = modifier
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HSpacer(4.dp)
        RadioButton(selected = isSelected, onClick = onClick)
        // `weight(1f)` gives the text all the width left after the spacer and button, and long
        // labels end in an ellipsis on one line.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            text = text,
            color = AppTheme.colors.contentPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.body1,
        )
    }
}
