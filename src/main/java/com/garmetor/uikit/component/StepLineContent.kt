/*
 * Shows one StepLine built with activeCount 10 and count 4.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.stepLineContent() {
    StepLine(
        activeCount = 10,
        count = 4,
    )
}
