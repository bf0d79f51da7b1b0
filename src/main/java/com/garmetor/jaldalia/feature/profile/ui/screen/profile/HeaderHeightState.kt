/*
 * Keeps four measured heights (system bars, top app bar, content and a persistence area) in fixed
 * slots, and sums them into one total header height.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
internal class HeaderHeightState {
    /**
     * Each slot starts at zero. Each setter overwrites its own slot, so repeated calls replace the
     * earlier value rather than add to it.
     */
    private val heights: SnapshotStateList<Dp> = mutableStateListOf(0.dp, 0.dp, 0.dp, 0.dp)

    fun addSystemBarsHeight(height: Dp) {
        heights[0] = height
    }

    fun addTopAppBarHeight(height: Dp) {
        heights[1] = height
    }

    fun addContentHeight(height: Dp) {
        heights[2] = height
    }

    fun addPersistenceHeight(height: Dp) {
        heights[3] = height
    }

    val height: Dp
        get() = heights.reduce { acc, i -> acc + i }
}
