/*
 * Draws one instrument as a clickable row, with a large icon on the left and two stacked text
 * lines filling the rest of the width. The top line is a name taken from symbolOriginal when it is
 * present, and otherwise from symbol; both pass through extractInstrumentName. The lower line
 * shows instrument.text in smaller, secondary-coloured type. A tap anywhere in the padded row
 * calls onClick.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Instrument card content row without background.
 */
@Composable
fun InstrumentCard(instrument: Instrument, onClick: () -> Unit) {
    // clickable comes before padding, so the 16dp by 12dp padding is part of the tappable area and
    // not a dead margin around it.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SeparatedIcon(instrument.icon.toUiModel(), size = SeparatedIconSize.L)

        // weight(1f) gives this column all the width left after the icon and the 12dp gap, so long
        // names stay inside the row.
        Column(modifier = Modifier.weight(1f)) {
            // If symbolOriginal is null, the name comes from symbol instead; the same
            // extractInstrumentName call is applied in both cases.
            val name = instrument.symbolOriginal?.let { it.extractInstrumentName() } ?: instrument.symbol.extractInstrumentName()
            Text(
                text = name,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(4.dp)
            Text(
                text = instrument.text,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
            )
        }
    }
}
