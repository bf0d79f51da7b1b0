/*
 * Renders two search field states for a preview: an empty field, then a field holding text in a
 * full-width row between back and close icons. The ColumnScope argument is unused.
 */
package com.garmetor.uikit.component.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.BackIcon
import com.garmetor.uikit.component.CloseIcon

// Preview content: an empty search field and a filled one between back and close icons.
internal val searchFieldPreview: @Composable (ColumnScope) -> Unit = { _: ColumnScope ->
    SearchField(
        value = "",
        onValueChange = {},
        onSearch = {},
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackIcon()
        // weight(1f) comes from the Row scope, so this field fills whatever width the two icons
        // and the 12.dp gaps leave.
        SearchField(
            value = "Search term",
            onValueChange = {},
            onSearch = {},
            modifier = Modifier.weight(1f),
        )
        CloseIcon()
    }
}
