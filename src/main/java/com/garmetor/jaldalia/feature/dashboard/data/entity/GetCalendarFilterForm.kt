package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.Serializable

/**
 * Serializes to a single countryList key, so renaming the property changes the JSON. Each entry is
 * a country's [code, name].
 */
@Serializable
data class GetCalendarFilterForm(
    val countryList: List<List<String>>
)
