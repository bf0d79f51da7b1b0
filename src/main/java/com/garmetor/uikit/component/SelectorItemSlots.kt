/*
 * Builds a fixed two-row currency selector: currencySelectorContent places two full-width
 * SelectorItem rows in the caller's Column and fills their leading and trailing slots with private
 * RowScope composables holding hard-coded text. Both onClick handlers are empty, so no state is
 * kept or changed.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun RowScope.eurPriceSlot() {
    Text(
        text = "EUR",
        color = AppTheme.colors.contentAccent,
    )
    SelectorIcon(
        color = AppTheme.colors.contentAccent,
    )
}

@Composable
private fun RowScope.currencyDescriptionSlot() {
    // The Column stacks the title over its caption1 description so both fit in the single leading
    // slot.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "Trade currency")
        Text(
            text = "trade currency description",
            style = AppTheme.typography.caption1
        )
    }
}

@Composable
private fun RowScope.selectedItemSlot() {
    PlaceholderIcon()
    Text(text = "Selected item")
}

@Composable
fun ColumnScope.currencySelectorContent() {
    SelectorItem(
        leading = { selectedItemSlot() },
        onClick = {},
        modifier = Modifier.fillMaxWidth()
    )
    // Only this row passes color (surfaceLayer1); the first row keeps SelectorItem's default
    // colour.
    SelectorItem(
        trailing = { eurPriceSlot() },
        color = AppTheme.colors.surfaceLayer1,
        modifier = Modifier.fillMaxWidth(),
        leading = { currencyDescriptionSlot() },
        onClick = {},
    )
}
