/*
 * Shows a modal bottom sheet with a title, a hint line and a rounded card that lists every `Sort`
 * entry as a row with a radio button. The sheet holds no state of its own. The caller passes the
 * current `sort`, and a tap on a row or its radio button reports that entry through
 * `onSortSelected`. Dismissal is reported separately through `onDismiss`.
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
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.ui.screen.list.mapper.titleRes
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Selecting an entry never calls `onDismiss`, so the caller decides whether the sheet closes. The
 * radio mark only moves once the caller passes the new value back as `sort`.
 */
@Composable
fun SortBottomSheet(
    sort: Sort,
    onDismiss: () -> Unit,
    onSortSelected: (Sort) -> Unit,
) {
    // `onDismiss` is passed as the first positional argument of `ModalBottomSheet`, and the
    // content lambda follows.
    ModalBottomSheet(
        onDismiss,
    ) {
        Text(
            modifier = Modifier.padding(
                vertical = 0.dp,
                horizontal = 16.dp,
            ),
            text = stringResource(R.string.sorting),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )
        VSpacer(8.dp)
        Text(
            modifier = Modifier.padding(
                vertical = 0.dp,
                horizontal = 16.dp,
            ),
            text = stringResource(R.string.chooseSortingType),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
        VSpacer(24.dp)
        Column(
            modifier = Modifier
                .padding(
                    vertical = 0.dp,
                    horizontal = 16.dp,
                )
                .fillMaxWidth()
                .surface(
                    shape = RoundedCornerShape(16.dp),
                    color = AppTheme.colors.surfaceLayer1,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows follow the declaration order of `Sort.entries`. A new enum constant gets a row
            // automatically but also needs a `titleRes` mapping.
            Sort.entries.forEachIndexed { index, sortingType ->
                val dividerVisible = index != 0
                val titleRes = sortingType.titleRes
                Row(
                    modifier = Modifier
                        .dividerTop(
                            enabled = dividerVisible,
                            color = AppTheme.colors.borderRegular
                        )
                        .fillMaxWidth()
                        .clickable(
                            onClick = { onSortSelected(sortingType) },
                        )
                        .padding(
                            start = 4.dp,
                            end = 16.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The radio button and the row call the same callback, so either tap has the
                    // same effect. Only one row shows as selected, because `sort` is a single
                    // value compared by equality.
                    RadioButton(
                        selected = sort == sortingType,
                        onClick = { onSortSelected(sortingType) },
                    )
                    // Long titles are cut to one line with an ellipsis instead of wrapping.
                    Text(
                        text = stringResource(titleRes),
                        color = AppTheme.colors.contentPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body1,
                    )
                }
            }
        }
        // Adds space below the card.
        VSpacer(16.dp)
    }
}
