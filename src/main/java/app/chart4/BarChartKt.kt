/*
 * Draws a column of horizontal bars, one per MonthlyStatistics, each filled in proportion to its
 * profitPercent. The reference is the largest absolute value in the list. BarChart computes that
 * maximum once per list, BarItem wraps each bar, and BarFill turns the ratio into a gradient edge
 * where the colour switches to grey.
 */
package app.chart4

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import account.model.MonthlyStatistics
import app.flowutil.isZero
import app.lazy.layout.ScreenLayoutPool
import app.ui.theme.LocalThemeColors
import app.ui2.shapedBackground
import java.math.BigDecimal
import java.math.RoundingMode

const val barWidth = 1f

@Composable
fun BarChart(list: List<MonthlyStatistics>, modifier: Modifier) {
    Column(
        modifier = modifier
            .shapedBackground(LocalThemeColors.current.container, RoundedCornerShape(16.dp))
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Largest absolute value in the list; every bar is scaled against it.
        val maxValue = remember(list) {
            // maxOf throws on an empty list, so the list must hold at least one item.
            list.maxOf { it.profitPercent.abs() }
        }

        for (m in list) {
            BarItem(m, maxValue, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun BarItem(item: MonthlyStatistics, value: BigDecimal, modifier: Modifier) {
    ScreenLayoutPool(modifier = modifier) {
        BarFill(
            value = item.profitPercent,
            maxValue = value,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun BarFill(value: BigDecimal, maxValue: BigDecimal, modifier: Modifier) {
    // The ratio of |value| to the maximum is rounded half-up to two decimals, e.g. 3.456 / 12
    // gives 0.29. A zero maximum gives 0 instead of a division by zero, and since the maximum is
    // the largest absolute value, the result stays within 0 to 1.
    val maxValue = remember(maxValue, value) {
        if (maxValue.isZero()) {
            0f
        } else {
            value.divide(maxValue, 2, RoundingMode.HALF_UP).abs().toFloat()
        }
    }

    val surface = LocalThemeColors.current.surface
    val grey = LocalThemeColors.current.neutral
    val fill = when {
        value.signum() == 1 -> LocalThemeColors.current.positive
        value.signum() == -1 -> LocalThemeColors.current.negative
        else -> grey
    }
    Canvas(
        modifier = modifier
    ) {
        // Two stops at the same ratio make a hard edge: fill (surface when the value is zero) runs
        // from 0 to the ratio and grey from there to the end. With a ratio of 0.29, the left 29%
        // of the bar is filled.
        val brush = Brush.horizontalGradient(
            0f to if (value.signum() == 0) {
                surface
            } else {
                fill
            },
            maxValue to if (value.signum() == 0) {
                surface
            } else {
                fill
            },
            maxValue to grey,
            1f to grey
        )
        drawRect(brush = brush)
    }
}
