/*
 * Exposes FeatureManager to Compose through a composition local; reading it without a provider
 * throws.
 */
@file:JvmName("FeatureManagerKt")

package com.garmetor.common.feature.toggle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalFeatureManager: ProvidableCompositionLocal<FeatureManager> =
    compositionLocalOf<FeatureManager> {
        error("No FeatureManager provided")
    }
