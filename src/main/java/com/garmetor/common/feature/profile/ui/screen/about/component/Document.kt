/*
 * Renders one tappable row that lists a document by name, with the name on the left and a
 * forward-arrow icon at the end. Tapping anywhere on the row, its padding included, calls onClick.
 * The row itself does not open or load the document.
 */
package com.garmetor.common.feature.profile.ui.screen.about.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R as IR

@Composable
internal fun Document(name: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable is applied before padding, so the touch target and ripple cover the padded area
    // and not only the content.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text all the width the icon leaves, so a long name is cut to one
        // line with an ellipsis instead of pushing the arrow off the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            text = name,
            color = AppTheme.colors.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body1,
        )
        // The tertiary tint keeps the arrow visually weaker than the primary-coloured name.
        Icon(
            painter = painterResource(IR.drawable.ic_arrow_narrow_up_forward_24),
            contentDescription = "arrow up icon",
            tint = AppTheme.colors.contentTertiary
        )
    }
}
