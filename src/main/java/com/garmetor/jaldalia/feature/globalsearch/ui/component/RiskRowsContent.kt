/*
 * Lays out three rows of Risk items inside a column, with one item per RiskSize entry in each row,
 * spaced 4dp apart and top-aligned.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Composable
private fun ColumnScope.riskRowsContent() {
    repeat(times = 3) { index ->
        val startIndex = index * 4
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
            content = {
                RiskSize.entries.forEach { size ->
                    Risk(
                        level = startIndex,
                        size = size,
                    )
                }
            }
        )
    }
}
