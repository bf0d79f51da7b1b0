/*
 * Exposes the current UserMode to composables through a composition local that has no usable
 * default.
 */
@file:JvmName("UserModeKt")

package com.garmetor.common.domain.entity

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalUserMode: ProvidableCompositionLocal<UserMode> = compositionLocalOf<UserMode> {
    // Reading it with no provider above the caller throws IllegalStateException.
    error("No user mode provided")
}
