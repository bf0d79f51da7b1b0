package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.switchContent() {
    // Fixed checked values and empty callbacks mean taps never toggle; all four states appear.
    Switch(checked = true, onCheckedChange = { })
    Switch(checked = false, onCheckedChange = { })

    // Disabled variants
    Switch(
        checked = true,
        onCheckedChange = { },
        enabled = false,
    )

    Switch(
        checked = false,
        onCheckedChange = { },
        enabled = false,
    )
}
