/*
 * Has the same fields as CurrentRating and pairs a marker with the details for a previous contest.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

data class PreviousRating(
    val marker: Contest.Marker,
    val contestDetails: ContestDetails,
)
