/*
 * Holds the three measured parts of a user card with the card's size and gap, and works out where
 * the second and third parts start on the x axis.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.layout.Placeable

@Immutable
data class UserCardPlaceables(
    val managed: Placeable,
    val copying: Placeable,
    val profitSharing: Placeable,

    val widthPx: Int,
    val heightPx: Int,
    val spacingPx: Int,
) {
    val copyingOffsetX = managed.width + spacingPx
    /**
     * For example, managed width 100, spacing 8 and copying width 60 give offsets of 108 and 176.
     */
    val profitSharingOffsetX = managed.width + spacingPx + copying.width + spacingPx
}
