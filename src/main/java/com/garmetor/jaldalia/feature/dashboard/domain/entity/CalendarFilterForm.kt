/*
 * Options a filter form can offer, each country given as a code and a name.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class CalendarFilterForm(
    val countries: List<Country>,
) {
    @Immutable
    data class Country(
        val code: String,
        val name: String,
    )
}
