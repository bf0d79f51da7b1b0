/*
 * Builds the body of a sorting chooser: a title, a hint line, and then one FilterItem row for each
 * SortPeriodUI entry, stacked inside a rounded card. The caller owns the selection. It passes the
 * current value as ui, and a tap only reports that row's entry through onClick. The highlight
 * therefore moves only after the caller passes a new ui back in.
 */
package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.garmetor.jaldalia.feature.market.ui.entity.SortPeriodUI
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
fun PeriodSelector(
    ui: SortPeriodUI,
    onClick: (SortPeriodUI) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.sorting),
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentPrimary
        )

        VSpacer(8.dp)

        Text(
            text = stringResource(id = R.string.chooseSortingType),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentTertiary
        )

        VSpacer(24.dp)

        // The surface modifier paints the surfaceLayer1 background with 16dp rounded corners
        // behind all rows, so the rows read as one grouped card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                )
        ) {
            // Rows follow the declaration order of SortPeriodUI.entries, and item.value serves as
            // the label's string resource id. A row is marked selected when it equals ui, so at
            // most one is. Every row except the first gets a top divider. With three entries, rows
            // 1 and 2 get one, and no line sits against the card's top edge.
            SortPeriodUI.entries.forEachIndexed { index, item ->
                FilterItem(
                    text = stringResource(item.value),
                    isSelected = ui == item,
                    onClick = { onClick(item) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .dividerTop(
                            color = AppTheme.colors.borderRegular,
                            enabled = index != 0
                        ),
                )
            }
        }

        VSpacer(16.dp)
    }
}
