/*
 * Lays out a list in a Column as one visual group and hands each row the shape it should clip or
 * draw its background with. The shape is cached per row and recomputed only when the index, the
 * list size or the base shape changes.
 */
package com.garmetor.uikit.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Emits each item with a shape that keeps only the outer corners of the group rounded. */
@Composable
public fun <T> ColumnScope.itemsIndexedWithShape(
    list: List<T>,
    shape: CornerBasedShape = RoundedCornerShape(16.dp),
    content: @Composable ColumnScope.(shape: Shape, index: Int, value: T) -> Unit,
): Unit = list.forEachIndexed { index, value ->
    val contentShape = remember(index, list.size, shape) {
        // A single item keeps all four corners. With three items, the first loses its bottom
        // corners, the middle one is rectangular, and the last loses its top corners. An empty
        // list emits nothing.
        when {
            list.size == 1 -> shape
            index == 0 -> shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))

            index == list.lastIndex -> shape.copy(topEnd = CornerSize(0), topStart = CornerSize(0))

            else -> RectangleShape
        }
    }
    // The caller applies the shape itself, because this helper only computes it.
    content(contentShape, index, value)
}
