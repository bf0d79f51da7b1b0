package app.cards

import app.layout.core.x0_2

/**
 * The three measured user-card sections together with the card size and the
 * spacing between sections. The offsets are where the second and third
 * sections start.
 */
internal data class UserCardPlaceables(
    val managed: x0_2,
    val copying: x0_2,
    val profitSharing: x0_2,
    val widthPx: Int,
    val heightPx: Int,
    val spacingPx: Int,
) {
    /**
     * Offsets accumulate: with managed.a 100, copying.a 50 and spacing 8, copying starts at 108
     * and profitSharing at 166.
     */
    val copyingOffsetPx: Int = managed.a + spacingPx
    val profitSharingOffsetPx: Int = copyingOffsetPx + copying.a + spacingPx
}
