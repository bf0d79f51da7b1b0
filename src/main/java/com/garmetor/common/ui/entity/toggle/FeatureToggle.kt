/*
 * Reports whether a feature is on as Compose state that follows the feature manager's flow for
 * that feature.
 */
package com.garmetor.common.ui.entity.toggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.garmetor.common.feature.toggle.LocalFeatureManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.common.feature.toggle.entity.FeatureState

@Composable
public fun featureIsEnabled(feature: Feature): Boolean {
    // The default configuration provides the initial state until the feature manager emits
    val isEnabled = DefaultFeatureConfiguration.config.getOrDefault(
        key = feature,
        defaultValue = FeatureState.Disabled,
    ) == FeatureState.Enabled
    // Example: a feature absent from the default config starts as Disabled, so this returns false
    // until the manager's flow emits, then follows each emitted value.
    return LocalFeatureManager.current.isEnabled(feature).collectAsState(initial = isEnabled).value
}
