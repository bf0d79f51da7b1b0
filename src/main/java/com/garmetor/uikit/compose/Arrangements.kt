/*
 * Vertical arrangement that lays every item except the last one end to end from the top. It then
 * centres the last item in whatever height remains below them, and a lone item is centred in the
 * whole container.
 */
package com.garmetor.uikit.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Density

/** Stacks items from the top and centres the last item in the space that is left. */
@Stable
public val lastItemCenteredArrangement: Arrangement.Vertical
    get() = object : Arrangement.Vertical {
        override fun Density.arrange(
            totalSize: Int,
            sizes: IntArray,
            outPositions: IntArray,
        ) {
            var position = 0
            sizes.forEachIndexed { index, size ->
                if (index == sizes.lastIndex) {
                    // For example, with totalSize 100, earlier sizes 20 and 30, and a last size of
                    // 10, position is 50 and widthLeft is 40, so the offset is 70. If the items
                    // overflow, widthLeft is zero or less and the last item sits directly after
                    // the others.
                    val widthLeft = totalSize - size - position
                    val centeredOffset = if (widthLeft > 0) {
                        position + widthLeft / 2
                    } else {
                        position
                    }
                    outPositions[index] = centeredOffset
                } else {
                    outPositions[index] = position
                    position += size
                }
            }
        }
    }
