/*
 * Decodes trade data into per-symbol Popularity entries and a Type summary holding a total and an
 * optional, loosely typed map; count, positive and negative use custom serializers.
 */
package com.garmetor.common.data.entity

import com.garmetor.core.data.network.serialization.ExpectedFloatSerializer
import com.garmetor.core.data.network.serialization.ExpectedIntSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Trades(
    val popularity: List<Popularity>,
    val type: Type,
) {
    @Serializable
    data class Popularity(
        val symbol: String,
        @SerialName("symbol_original") val symbolOriginal: String,
        val description: String,
        @Serializable(ExpectedIntSerializer::class) val count: Int,
        @Serializable(ExpectedFloatSerializer::class) val positive: Float,
        @Serializable(ExpectedFloatSerializer::class) val negative: Float,
    ) {
        companion object;
    }

    @Serializable
    data class Type(
        val total: Int,
        val list: Map<String, @Contextual Any?>?,
    )
}
