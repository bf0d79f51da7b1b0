/*
 * Lays out four Switch samples, one for each pairing of checked and enabled; every onClick is
 * empty, so none of them ever toggle.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.switchContent() {
    Switch(checked = true, onClick = { })
    Switch(checked = false, onClick = { })

    // Disabled variants
    Switch(
        checked = true,
        onClick = { },
        enabled = false,
    )

    Switch(
        checked = false,
        onClick = { },
        enabled = false,
    )
}
