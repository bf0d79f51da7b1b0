/*
 * Holds the kotlinx.serialization model for the current anniversary challenge response. It has a
 * Current block with the week, month and year periods, point totals, ranking lists and optional
 * point breakdowns, plus a PrizeList of prize strings for each period. Nested types are shared:
 * Period serves all three date ranges, ChallengeUser every ranking list, and Points the split by
 * source.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnniversaryChallengeCurrentResponse(
    val current: Current,
    @SerialName("prize_list")
    val prizeList: PrizeList,
) {
    @Serializable
    data class Current(
        @SerialName("current_week") val currentWeek: Period,
        @SerialName("current_week_point") val currentWeekPoint: Int,
        @SerialName("number_current_week") val numberCurrentWeek: Int,
        @SerialName("number_current_month") val numberCurrentMonth: Int,
        @SerialName("current_month") val currentMonth: Period,
        @SerialName("current_month_point") val currentMonthPoint: Int,
        @SerialName("year_range") val yearRange: Period,
        @SerialName("current_year_point") val currentYearPoint: Int,
        @SerialName("ratings_all") val ratingsAll: RatingsAll,
        val week: List<ChallengeUser>,
        val month: List<ChallengeUser>,
        val year: List<ChallengeUser>,
        @SerialName("week_points") val weekPoints: Points?,
        @SerialName("month_points") val monthPoints: Points?,
        @SerialName("year_points") val yearPoints: Points?,
    )

    /**
     * Either bound may be null, and LocalDateTimeSerializer defines the accepted text format.
     */
    @Serializable
    data class Period(
        @Serializable(LocalDateTimeSerializer::class)
        val start: LocalDateTime?,
        @Serializable(LocalDateTimeSerializer::class)
        val end: LocalDateTime?,
    )

    /**
     * Each source wraps its count in an object, so the JSON reads like {"deposit":{"points":5}}.
     */
    @Serializable
    data class Points(
        val deposit: Entity,
        val trading: Entity,
        val referral: Entity,
    ) {
        @Serializable
        data class Entity(
            val points: Int
        )
    }

    /**
     * Unlike the non-null lists in Current, each of these lists may be null.
     */
    @Serializable
    data class RatingsAll(
        @SerialName("week_ratings") val weekRatings: List<ChallengeUser>?,
        @SerialName("month_ratings") val monthRatings: List<ChallengeUser>?,
        @SerialName("year_ratings") val yearRatings: List<ChallengeUser>?,
    )

    /**
     * Prize descriptions are plain strings for each period, kept in the order the JSON gives them.
     */
    @Serializable
    data class PrizeList(
        val week: List<String>,
        val month: List<String>,
        val year: List<String>,
    )
}
