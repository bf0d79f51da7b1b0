/*
 * Draws a list as one grouped block by giving each item a shape based on its position. It also
 * turns the index-and-item key and content-type lambdas into the index-only forms that
 * items(count) takes.
 */
package com.garmetor.uikit.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A null key stays null, so items falls back to position-based keys, and contentType gives null
 * for every item unless one is passed.
 */
inline fun <T> LazyListScope.itemsIndexedWithShape(
    items: List<T>,
    shape: CornerBasedShape = RoundedCornerShape(16.dp),
    noinline key: ((index: Int, item: T) -> Any)? = null,
    noinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyItemScope.(Shape, Int, T) -> Unit,
) = items(
    count = items.size,
    key = key?.let { eachKey -> { index: Int -> eachKey(index, items[index]) } },
    contentType = { index: Int -> contentType(index, items[index]) },
) {
    val item = items[it]
    // Only the outer corners of the first and last items stay rounded
    val itemShape = remember(items.size, it) {
        // remember is keyed on size as well as index because adding an item moves lastIndex. With
        // three items, index 0 gets top rounding, index 2 bottom rounding and index 1
        // RectangleShape.
        when {
            items.size == 1 -> shape
            it == 0 -> shape.copy(
                bottomStart = CornerSize(0),
                bottomEnd = CornerSize(0),
            )

            it == items.lastIndex -> shape.copy(
                topStart = CornerSize(0),
                topEnd = CornerSize(0),
            )

            else -> RectangleShape
        }
    }
    itemContent(itemShape, it, item)
}
