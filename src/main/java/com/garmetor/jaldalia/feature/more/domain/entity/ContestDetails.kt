/*
 * Bundles a contest's participants, rating paging, info and the viewer's optional rating;
 * participatesFollowingCompetition is null unless a caller sets it.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class ContestDetails(
    val participants: List<Participant>,
    val ratingPagination: RatingPagination,
    val info: ContestInfo,
    val myRating: MyRating?,
    val participatesFollowingCompetition: Boolean? = null,
)
