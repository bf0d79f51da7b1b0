/*
 * An immutable description of one tab: its id, icon and title resources, whether it is active, and
 * an optional badge.
 */
package app.dispatch

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.compose2.InternalTransferOption

data class Tab(
    val id: Id,
    @param:DrawableRes val iconResId: Int,
    @param:StringRes val titleResId: Int,
    val isActive: Boolean,
    val badge: InternalTransferOption?
)
