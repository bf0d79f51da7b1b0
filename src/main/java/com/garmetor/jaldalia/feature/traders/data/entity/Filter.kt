/*
 * Models two kinds of trader filter, a keyed choice list and a numeric range, as one sealed type.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.jaldalia.feature.traders.data.serializer.FilterSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * FilterSerializer handles this type instead of generated polymorphic serialization, so it decides
 * which subtype a payload becomes.
 */
@Serializable(with = FilterSerializer::class)
sealed interface Filter {

    @Serializable
    data class Select(
        val name: String,
        val type: String,
        val items: Map<String, String>,
        val title: String,
        val label: String,
    ) : Filter

    /**
     * The range defaults are read from snake_case keys and can be null, unlike the bounds, step
     * and digits.
     */
    @Serializable
    data class Slider(
        val name: String,
        val type: String,
        val title: String,
        val label: String,
        val min: Int,
        val max: Int,
        val step: Int,
        val digits: Int,
        @SerialName("min_default") val minDefault: Int?,
        @SerialName("max_default") val maxDefault: Int?,
    ) : Filter
}
