/*
 * Maps a hold-information reply: a result array of entries, each a type plus content strings.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.common.feature.finances.data.serializer.StringListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GetAffiliateHoldInformationResponse(
    val result: List<Item>,
) {

    /**
     * The content field is decoded through StringListSerializer, not the default list decoder.
     */
    @Serializable
    data class Item(
        val type: String,
        @Serializable(with = StringListSerializer::class) val content: List<String>,
    )
}
