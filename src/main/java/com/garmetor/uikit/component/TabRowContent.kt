/*
 * Shows a TabRow of four string tabs, each used as its own title, with selection and selectability
 * decided by comparing the tab text.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.tabRowContent() {
    val tabs = listOf("First", "Longest", "Third", "Disabled")

    // "Longest" is shown as selected, "Disabled" cannot be selected.
    TabRow(
        tabs = tabs,
        isSelected = { tab -> tab == "Longest" },
        tabTitle = { tab -> tab },
        onTabClick = { },
        isSelectable = { tab -> tab != "Disabled" },
    )
}
