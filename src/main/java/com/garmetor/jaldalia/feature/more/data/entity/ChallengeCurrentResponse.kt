/*
 * Data classes that kotlinx.serialization decodes from a challenge response, mapping snake_case
 * JSON keys to Kotlin names through SerialName. The top level pairs the current standings with the
 * prize lists.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeCurrentResponse(
    val current: Current,
    @SerialName("prize_list")
    val prizeList: PrizeList,
) {
    /**
     * Holds the week, month and year periods with their point totals and rankings. The week, month
     * and year lists are non-null, but the per-source point breakdowns may be JSON null.
     */
    @Serializable
    data class Current(
        @SerialName("current_week")
        val currentWeek: Period,
        @SerialName("current_week_point")
        val currentWeekPoint: Int,
        @SerialName("number_current_week")
        val numberCurrentWeek: Int,
        @SerialName("number_current_month")
        val numberCurrentMonth: Int,
        @SerialName("current_month")
        val currentMonth: Period,
        @SerialName("current_month_point")
        val currentMonthPoint: Int,
        @SerialName("year_range")
        val yearRange: Period,
        @SerialName("current_year_point")
        val currentYearPoint: Int,
        @SerialName("ratings_all")
        val ratingsAll: RatingsAll,
        val week: List<ChallengeUser>,
        val month: List<ChallengeUser>,
        val year: List<ChallengeUser>,
        @SerialName("week_points")
        val weekPoints: Points?,
        @SerialName("month_points")
        val monthPoints: Points?,
        @SerialName("year_points")
        val yearPoints: Points?,
    )

    /**
     * Both bounds are nullable, and LocalDateTimeSerializer decides how each timestamp string is
     * parsed.
     */
    @Serializable
    data class Period(
        @Serializable(with = LocalDateTimeSerializer::class)
        val start: LocalDateTime?,
        @Serializable(with = LocalDateTimeSerializer::class)
        val end: LocalDateTime?,
    )

    /**
     * Unlike the plain lists in Current, each ratings list here may be null.
     */
    @Serializable
    data class RatingsAll(
        @SerialName("week_ratings")
        val weekRatings: List<ChallengeUser>?,
        @SerialName("month_ratings")
        val monthRatings: List<ChallengeUser>?,
        @SerialName("year_ratings")
        val yearRatings: List<ChallengeUser>?,
    )

    /**
     * Each source wraps its score in an object, so the JSON reads like {"deposit":{"points":5}}.
     */
    @Serializable
    data class Points(
        val deposit: Entity,
        val trading: Entity,
        val referral: Entity,
    ) {
        @Serializable
        data class Entity(val points: Int)
    }

    /**
     * Prizes are plain strings grouped by period.
     */
    @Serializable
    data class PrizeList(
        val week: List<String>,
        val month: List<String>,
        val year: List<String>,
    )
}
