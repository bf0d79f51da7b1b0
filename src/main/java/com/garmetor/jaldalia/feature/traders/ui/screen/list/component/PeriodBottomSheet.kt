/*
 * Shows a modal bottom sheet where the user picks one value from all entries of the Period enum. A
 * title and a description sit above a rounded, surface-coloured column with one row per entry.
 * Each row has a radio button, and the row matching the current period is marked. The sheet keeps
 * no state of its own and only reports taps and dismissal through onSelected and onDismiss. The
 * caller must pass the new period back in and decide whether to close the sheet.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.ui.screen.list.mapper.titleRes
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * period is the currently chosen value and only sets which radio button shows as selected. A
 * selection does not change it here, because it only goes out through onSelected.
 */
@Composable
internal fun PeriodBottomSheet(
    period: Period,
    onDismiss: () -> Unit,
    onSelected: (Period) -> Unit,
) {
    // Only onDismissRequest closes the sheet. Picking a row calls onSelected and does not dismiss
    // the sheet by itself.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        content = {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.displayPeriod),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
            )
            VSpacer(8.dp)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.traders_displayPeriod_sheet_description),
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.body2,
            )
            VSpacer(24.dp)
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows follow the declaration order of Period.entries. Because of i != 0, the
                // divider is drawn above every row except the first, so three entries would give
                // two dividers. The loop variable is named period1 so it does not hide the period
                // parameter that the comparison below needs.
                Period.entries.forEachIndexed { i, period1 ->
                    Row(
                        modifier = Modifier
                            .dividerTop(color = AppTheme.colors.borderRegular, enabled = i != 0)
                            .fillMaxWidth()
                            .clickable { onSelected(period1) }
                            .padding(start = 4.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The row's clickable and the button's onClick both call onSelected with
                        // the same entry. A tap on the row or on the button therefore gives the
                        // same result.
                        RadioButton(
                            selected = period == period1,
                            onClick = { onSelected(period1) },
                        )
                        // The label comes from the entry's titleRes and is cut to one line with an
                        // ellipsis.
                        Text(
                            text = stringResource(period1.titleRes),
                            color = AppTheme.colors.contentPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.body1,
                        )
                    }
                }
            }
            VSpacer(16.dp)
        },
    )
}
