package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.Serializable

/**
 * Serializes to a single countryList key, so renaming the property changes the JSON.
 */
@Serializable
data class GetCalendarFilterForm(
    val countryList: List<String>
)
