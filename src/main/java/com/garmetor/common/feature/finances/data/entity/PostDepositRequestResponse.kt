/*
 * Models the JSON reply to a deposit request: a result with a type string and a list of data
 * entries holding optional payment fields, form parameters and grouped description items.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.common.feature.finances.data.serializer.FormParamsSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PostDepositRequestResponse(
    val result: Result,
) {
    /**
     * Its data list is decoded by DataResultSerializer rather than the default list serializer.
     */
    @Serializable
    data class Result(
        val type: String,
        @Serializable(with = DataResultSerializer::class)
        val data: List<Data>,
    ) {
        /**
         * Every field is nullable, and params is read by FormParamsSerializer instead of default
         * map decoding.
         */
        @Serializable
        data class Data(
            val amount: String?,
            val address: String?,
            val method: String?,
            val url: String?,
            val text: String?,
            @Serializable(with = FormParamsSerializer::class)
            val params: Map<String, String>?,
            val description: List<Description>?,
        )

        /**
         * Unlike group, items has no null or default, so decoding fails when it is missing.
         */
        @Serializable
        data class Description(
            val group: String?,
            val items: List<DescriptionItem>,
        )

        @Serializable
        data class DescriptionItem(
            val label: String?,
            val value: String?,
        )
    }
}
