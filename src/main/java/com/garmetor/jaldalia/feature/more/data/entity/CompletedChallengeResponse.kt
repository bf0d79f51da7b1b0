/*
 * Top-level payload for a completed challenge, holding winner entries, rating entries and an
 * optional contests URL.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * myRating is a list, so it can hold zero or several entries, and challengeContestsUrl may be
 * null.
 */
@Serializable
data class CompletedChallengeResponse(
    @SerialName("top_winners") val topWinners: List<CompletedChallengeWinner>,
    @SerialName("my_rating") val myRating: List<CompletedChallengeMyRating>,
    @SerialName("challenge_contests_url") val challengeContestsUrl: String?
)
