/*
 * Renders a generic filter chip and the bottom sheet used to pick its value. The chip shows the
 * selected item's label, or defaultLabel when selected is null. Tapping the chip calls onClear
 * when something is selected; otherwise it sets the local showSheet flag, which opens a sheet
 * listing every item. Picking a row calls onSelect and closes the sheet, so the caller must pass
 * the new value back through selected for the chip to change.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.compose.animate
import com.garmetor.uikit.theme.AppTheme

/**
 * T is only compared with == and handed to labelOf and onSelect, so equals decides which row
 * counts as selected.
 */
@Composable
fun <T> AccountsFilter(
    list: List<T>,
    selected: T?,
    labelOf: (T) -> Int,
    onSelect: (T) -> Unit,
    onClear: () -> Unit,
    @StringRes defaultLabel: Int
) {
    // Held with remember, so an open sheet survives recomposition but resets to closed after a
    // configuration change.
    var showSheet by remember { mutableStateOf(false) }

    // Picks the accent theme color when a value is selected and the translucent one otherwise.
    val background = animate {
        if (selected != null) surfaceLayerAccent else surfaceLayerTranslucent
    }

    Row(
        modifier = Modifier
            .surface(
                color = background,
                shape = RoundedCornerShape(16.dp),
                // With a selection the chip clears it, otherwise it opens the picker
                onClick = { if (selected != null) onClear() else showSheet = true }
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Uses the same selected check as the background, so contentOnAccent always sits on the
        // accent surface.
        val textColor = animate { selected?.let { contentOnAccent } ?: contentPrimary }
        Text(
            text = selected?.let { stringResource(labelOf(it)) } ?: stringResource(defaultLabel),
            color = textColor,
            style = AppTheme.typography.subhead1
        )

        // This icon has no click handler of its own, so a tap on it reaches the chip's onClick,
        // which clears the selection.
        if (selected != null) {
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .surface(
                        color = AppTheme.colors.surfaceLayerAccentPale,
                        shape = CircleShape,
                    )
                    .padding(4.dp),
                painter = painterResource(R.drawable.ic_close_24),
                contentDescription = "close",
                tint = AppTheme.colors.contentOnAccent
            )
        } else {
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .padding(4.dp),
                painter = painterResource(R.drawable.ic_chevron_down_24),
                contentDescription = "close",
                tint = AppTheme.colors.contentQuaternary
            )
        }
    }

    // The chip opens the sheet only while selected is null, so rows start unchecked unless
    // selected changes while the sheet is open.
    if (showSheet) {
        // Dismissing only resets the flag and calls neither onSelect nor onClear.
        ModalBottomSheet(onDismissRequest = { showSheet = false }) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .surface(
                        shape = RoundedCornerShape(16.dp),
                        color = AppTheme.colors.surfaceLayer1
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows follow list order, and an empty list gives an empty sheet.
                list.forEach { item ->
                    Row(
                        modifier = Modifier
                            .clickable {
                                // The caller gets the item first, and then clearing the flag
                                // removes the sheet on the next recomposition.
                                onSelect(item)
                                showSheet = false
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick is null, so the row's clickable handles the tap. If the list
                        // holds duplicates, every item equal to selected shows as checked.
                        RadioButton(
                            selected = item == selected,
                            onClick = null
                        )
                        Text(
                            text = stringResource(labelOf(item)),
                            modifier = Modifier.weight(1f),
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}
