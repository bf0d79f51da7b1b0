/*
 * Draws a row of small circular dots, one per PIN position, and fills the first filledCount of
 * them with the active color while the rest stay inactive. Each dot animates its own color change,
 * so typing or deleting a digit fades a single dot in or out instead of switching it instantly.
 */
package com.garmetor.common.feature.auth.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.auth.domain.PIN_CODE_SIZE
import com.garmetor.uikit.theme.AppTheme

@Composable
fun PinInputComponent(
    modifier: Modifier = Modifier,
    activeColor: Color = AppTheme.colors.contentAccent,
    inactiveColor: Color = AppTheme.colors.surfaceBackground,
    count: Int = PIN_CODE_SIZE,
    filledCount: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With count 4 and filledCount 2, dots 0 and 1 are active and dots 2 and 3 are inactive; a
        // filledCount at or above count fills every dot, and zero or below fills none.
        for (it in 0 until count) {
            // The gap goes before every dot except the first, so the row has no leading or
            // trailing space.
            if (it != 0) Spacer(Modifier.width(16.dp))

            // Called once per loop pass, so each dot keeps its own animation state, tied to its
            // position in the loop.
            val color by animateColorAsState(
                targetValue =
                    if (filledCount > it) activeColor
                    else inactiveColor,
                label = "pin color"
            )

            Spacer(
                modifier = Modifier
                    .size(12.dp)
                    .background(
                        color = color,
                        shape = CircleShape
                    )
            )
        }
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
fun PinInputPreview() {
    AppTheme(false) {
        // Uses the default count with two dots filled, to show both colors side by side.
        PinInputComponent(filledCount = 2)
    }
}
