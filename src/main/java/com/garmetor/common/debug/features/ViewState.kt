/*
 * Immutable screen state: the search field value, all feature toggles and a filtered subset, each
 * empty by default.
 */
package com.garmetor.common.debug.features

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue

@Immutable
data class ViewState(
    val query: TextFieldValue = TextFieldValue(""),
    val features: List<FeatureToggle> = emptyList(),
    val filteredFeatures: List<FeatureToggle> = emptyList(),
)
