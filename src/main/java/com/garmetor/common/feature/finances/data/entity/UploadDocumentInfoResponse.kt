/*
 * Holds upload-document guidance, where the JSON hint key fills a list of Hint entries.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.common.feature.finances.data.serializer.StringListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentInfoResponse(
    @SerialName("hint") val hints: List<Hint>,
) {

    /**
     * Describes one hint: its content list is decoded through StringListSerializer, and its link
     * may be null.
     */
    @Serializable
    data class Hint(
        val type: String,
        @Serializable(StringListSerializer::class) val content: List<String>,
        val link: String?,
    )
}
