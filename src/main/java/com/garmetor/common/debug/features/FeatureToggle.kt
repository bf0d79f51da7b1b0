/*
 * Pairs a Feature with display text, its current on/off state and its area.
 */
package com.garmetor.common.debug.features

import com.garmetor.common.feature.toggle.entity.Feature

data class FeatureToggle(
    val feature: Feature,
    val title: String,
    val description: String,
    val isEnabled: Boolean,
    val featureArea: FeatureArea
)
