/*
 * Screen state pairing the query with all toggles and the filtered subset.
 */
package app.feature2

import app.common.model.c0_2

internal data class ViewState(
    val query: c0_2,
    val features: List<FeatureToggle>,
    val filteredFeatures: List<FeatureToggle>,
)
