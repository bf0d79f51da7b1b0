package com.garmetor.uikit

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.garmetor.uikit.component.Badge

/**
 * A tab of the bottom app bar: its icon and title, whether it is the current one and its badge.
 */
@Immutable
data class Tab(
    val id: Id,
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    val isActive: Boolean,
    val badge: Badge?,
) {
    @JvmInline
    value class Id(val value: String)
}
