/*
 * Decodes a previous-ranking response whose result holds top-ten and own-rank lists plus weekly
 * and monthly prize lists.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ChallengePreviousRankingResponse(
    @SerialName("result") val result: Result
) {
    /**
     * Prize entries stay raw JsonElement, so items of any JSON shape decode and callers read their
     * fields themselves.
     */
    @Serializable
    data class Result(
        @SerialName("data") val data: Data,
        @SerialName("prizes_week") val prizesWeek: List<JsonElement>,
        @SerialName("prizes_month") val prizesMonth: List<JsonElement>
    ) {
        /**
         * Both lists are required keys; an empty array decodes to an empty list.
         */
        @Serializable
        data class Data(
            @SerialName("top_10") val top10: List<JsonElement>,
            @SerialName("my_rank") val myRank: List<JsonElement>,
        )
    }
}
