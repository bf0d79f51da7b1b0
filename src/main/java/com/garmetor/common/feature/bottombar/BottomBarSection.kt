/*
 * Describes one bottom-bar entry: an id, an icon resource and a title resource.
 */
package com.garmetor.common.feature.bottombar

interface BottomBarSection {
    val id: String

    val iconResId: Int

    val titleResId: Int
}
