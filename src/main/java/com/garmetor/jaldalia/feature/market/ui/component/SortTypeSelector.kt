/*
 * Renders a titled panel that lists every sort type as a tappable row and marks the row equal to
 * the current value. The composable keeps no selection state: a tap only calls the callback with
 * that entry. The mark moves only when the caller passes the new value back in.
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
import com.garmetor.jaldalia.feature.market.ui.entity.SortTypeUI
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Rows appear in the declaration order of SortTypeUI entries, so adding or reordering an entry
 * changes the list with no edit here.
 */
@Composable
fun SortTypeSelector(
    ui: SortTypeUI,
    onSelect: (SortTypeUI) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before fillMaxWidth and the 16dp side padding, so a
    // caller's own padding ends up outside this padding.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // title
        Text(
            text = stringResource(R.string.sorting),
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentPrimary
        )

        // content title spacer
        VSpacer(8.dp)

        // content title
        Text(
            text = stringResource(R.string.chooseSortingType),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentTertiary
        )

        // items spacer
        VSpacer(24.dp)

        // items
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    shape = RoundedCornerShape(16.dp),
                    color = AppTheme.colors.surfaceLayer1
                )
        ) {
            // The row at index 0 gets no top divider, so dividers only fall between rows; for
            // example, three entries give two dividers. Each label comes from the entry's value
            // string resource. Because ui is compared with == against each entry, exactly one row
            // is shown as selected.
            SortTypeUI.entries.forEachIndexed { index, filterType ->

                // item
                FilterItem(
                    text = stringResource(filterType.value),
                    isSelected = ui == filterType,
                    onClick = { onSelect(filterType) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .dividerTop(AppTheme.colors.borderRegular, index != 0)
                )
            }
        }

        // root bottom spacer
        VSpacer(16.dp)
    }
}
