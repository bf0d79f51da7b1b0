/*
 * Holds one page of contest participants together with its paging data, the contest info and the
 * user's rating.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Participants are read from the "rating" key and may be null, as may myRating. Pagination and
 * info must be present.
 */
@Serializable
data class ContestResult(
    @SerialName("rating")
    val participants: List<ParticipantModel>?,
    @SerialName("pagination")
    val pagination: PaginationModel,
    @SerialName("info")
    val info: ContestInfoModel,
    @SerialName("my_rating")
    val myRating: MyRatingModel?,
)
