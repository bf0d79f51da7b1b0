/*
 * Compose CompositionLocal for AppLauncher; reading it with no provider above throws
 * IllegalStateException through error.
 */
@file:JvmName("AppLauncherKt")

package com.garmetor.core.domain

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalAppLauncher: ProvidableCompositionLocal<AppLauncher> = compositionLocalOf<AppLauncher> {
    error("no AppLauncher provided")
}
