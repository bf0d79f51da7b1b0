/*
 * Holds one feature flag with its display text, enabled state and area.
 */
package app.feature2

import featureflags.Identifiable

data class FeatureToggle(
    val feature: Identifiable,
    val title: String,
    val description: String,
    val isEnabled: Boolean,
    val featureArea: FeatureArea,
)
