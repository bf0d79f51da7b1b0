/*
 * Reading LocalSystemBarsController without a provider throws an IllegalStateException.
 */
@file:JvmName("SystemBarsControllerKt")

package com.garmetor.core.ui.screen

import androidx.compose.runtime.staticCompositionLocalOf

val LocalSystemBarsController = staticCompositionLocalOf<SystemBarsController> {
    error("no SystemBarsController provided")
}
