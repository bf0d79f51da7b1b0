/*
 * Kotlinx-serializable trades payload: a list of per-symbol popularity entries, plus a nullable
 * type block whose keyed map reuses the same entry shape.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Trades(
    val popularity: List<Popularity>,
    val type: Type?
) {
    /**
     * count is decoded as a String, while positive and negative are decoded as Floats.
     */
    @Serializable
    data class Popularity(
        val symbol: String,
        @SerialName("symbol_original")
        val symbolOriginal: String,
        val description: String,
        val count: String,
        val positive: Float,
        val negative: Float
    )

    @Serializable
    data class Type(
        val total: Int,
        val list: Map<String, Popularity>?
    )
}
