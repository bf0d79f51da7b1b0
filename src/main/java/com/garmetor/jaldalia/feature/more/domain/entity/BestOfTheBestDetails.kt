/*
 * Bundles a contest's participants, rating pagination, info and an optional own rating, with
 * participatesFollowingCompetition defaulting to null when omitted.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class BestOfTheBestDetails(
    val participants: List<Participant>,
    val ratingPagination: RatingPagination,
    val info: ContestInfo,
    val myRating: MyRating?,
    val participatesFollowingCompetition: Boolean? = null
)
