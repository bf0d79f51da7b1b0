/*
 * Draws one tappable row for a trading instrument from an InstrumentUi: an icon on the left, the
 * instrument name with an optional one-line description in the middle, and the quote with its
 * change on the right. The whole row forwards taps to onClick and keeps no state of its own. The
 * only remembered value is the combined change text, and the change line's color follows
 * isChangingPositive.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconScope
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.theme.AppTheme

@Composable
fun InstrumentCard(
    ui: InstrumentUi,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the padded area is also part of the tap target.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Content is passed only when isFavorite is true and is null otherwise. The with block
        // gives FavoriteStatusIcon the SeparatedIconScope receiver it is called on.
        SeparatedIcon(
            icon = ui.icon,
            size = SeparatedIconSize.M,
            content = if (ui.isFavorite) { { with(SeparatedIconScope) { FavoriteStatusIcon() } } } else null
        )
        // weight(1f) gives this column whatever width the icon and the right column leave free. A
        // long description is therefore cut with an ellipsis instead of pushing the quote off the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = ui.symbolOriginal.extractInstrumentName(),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary
            )
            // Copying the value to a local allows a smart cast to non-null inside the if.
            val description = ui.description
            if (description != null) {
                // The spacer is added only with the description, so a card without one has no
                // empty gap under the name.
                VSpacer(4.dp)
                Text(
                    text = description,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary
                )
            }
        }
        Column(
            modifier = Modifier.wrapContentWidth(),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = ui.quote,
                maxLines = 1,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary
            )
            // The text is rebuilt only when either key changes. For example, values that print as
            // +1.25 and +0.8% give "+1.25 ∙ +0.8%".
            val change = remember(ui.changingPoints, ui.changingPercent) {
                "${ui.changingPoints} ∙ ${ui.changingPercent}"
            }
            Text(
                text = change,
                modifier = Modifier
                    .wrapContentWidth(),
                maxLines = 1,
                style = AppTheme.typography.caption1,
                color = if (ui.isChangingPositive) {
                    AppTheme.colors.contentPositive
                } else {
                    AppTheme.colors.contentNegative
                }
            )
        }
    }
}

/**
 * The preview renders an empty PreviewColumn with no card in it.
 */
@Composable
@Preview
private fun InstrumentCardPreview() {
    PreviewColumn { }
}
