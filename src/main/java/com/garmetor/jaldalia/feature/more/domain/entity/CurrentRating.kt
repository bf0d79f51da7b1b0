/*
 * Pairs a contest marker with the details for the current contest.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

data class CurrentRating(
    val marker: Contest.Marker,
    val contestDetails: ContestDetails,
)
