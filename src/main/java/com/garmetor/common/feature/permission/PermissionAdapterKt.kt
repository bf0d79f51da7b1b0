/*
 * Hands the PermissionAdapter to composables; reading it without an enclosing provider throws
 * IllegalStateException.
 */
@file:JvmName("PermissionAdapterKt")

package com.garmetor.common.feature.permission

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalPermissionAdapter: ProvidableCompositionLocal<PermissionAdapter> =
    compositionLocalOf<PermissionAdapter> { error("no FlowProvider provided") }
