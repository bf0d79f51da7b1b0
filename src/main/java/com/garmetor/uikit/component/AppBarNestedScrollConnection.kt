/*
 * Hides an app bar during nested scrolling by absorbing vertical scroll deltas into a clamped
 * offset before the child scrolls, then passing the rest on.
 */
package com.garmetor.uikit.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.geometry.Offset

class AppBarNestedScrollConnection(private val appBarHeight: Int) : NestedScrollConnection {
    var appBarOffset by mutableIntStateOf(0)
        private set

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val newOffset = appBarOffset + available.y.toInt()
        val previousOffset = appBarOffset
        // This keeps the offset between -appBarHeight and 0. For example, with a height of 100, an
        // offset of -90 and a delta of -30, the sum is -120, which clamps to -100.
        appBarOffset = newOffset.coerceIn(-appBarHeight, 0)
        // In that example only the 10 px actually moved is reported as consumed, so the child
        // receives the remaining -20.
        val consumed = appBarOffset - previousOffset
        return Offset(x = 0f, y = consumed.toFloat())
    }
}
