/*
 * Models contests as a sealed set of immutable data classes, so a `when` over Contest covers
 * NewYear, Anniversary, BestOfTheBest and Unknown. Each variant takes its dates, daysLeft and
 * status from the caller and derives only totalDays. Anniversary and BestOfTheBest add prize
 * fields, and BestOfTheBest also adds an account type.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

@Immutable
public sealed interface Contest {
    public val title: String
    public val description: String
    /**
     * daysLeft is taken as given and not computed from the dates, so nothing keeps it within
     * 0..totalDays.
     */
    public val daysLeft: Int
    public val totalDays: Int
    public val startDate: LocalDateTime
    public val endDate: LocalDateTime
    public val isNew: Boolean
    public val image: UrlPath
    public val status: Status

    @Immutable
    public data class NewYear(
        override val title: String,
        override val description: String,
        override val daysLeft: Int,
        override val startDate: LocalDateTime,
        override val endDate: LocalDateTime,
        override val isNew: Boolean,
        override val image: UrlPath,
        override val status: Status,
    ) : Contest {
        /**
         * Counts whole 24-hour spans and drops any remainder. A start at 10:00 and an end two days
         * later at 09:00 gives 1. An end before the start gives a negative count.
         */
        override val totalDays: Int =
            ChronoUnit.DAYS.between(startDate, endDate).toInt()
    }

    @Immutable
    public data class Anniversary(
        override val title: String,
        override val description: String,
        override val daysLeft: Int,
        override val startDate: LocalDateTime,
        override val endDate: LocalDateTime,
        override val isNew: Boolean,
        override val image: UrlPath,
        override val status: Status,
        val prizeFundLabel: String,
        val prizePlacesLabel: String,
        val prizeFund: Money,
        val prizePlaces: Int,
    ) : Contest {
        /**
         * As a body property it is left out of equals and hashCode, and copy recomputes it from
         * the new dates.
         */
        override val totalDays: Int =
            ChronoUnit.DAYS.between(startDate, endDate).toInt()
    }

    @Immutable
    public data class BestOfTheBest(
        override val title: String,
        override val description: String,
        override val daysLeft: Int,
        override val startDate: LocalDateTime,
        override val endDate: LocalDateTime,
        override val isNew: Boolean,
        override val image: UrlPath,
        override val status: Status,
        val prizeFundLabel: String,
        val prizePlacesLabel: String,
        val prizeFund: Money,
        val prizePlaces: Int,
        val accountType: String,
    ) : Contest {
        override val totalDays: Int =
            ChronoUnit.DAYS.between(startDate, endDate).toInt()
    }

    @Immutable
    public data class Unknown(
        override val title: String,
        override val description: String,
        override val daysLeft: Int,
        override val startDate: LocalDateTime,
        override val endDate: LocalDateTime,
        override val isNew: Boolean,
        override val image: UrlPath,
        override val status: Status,
    ) : Contest {
        /**
         * Unknown carries only the shared fields, with no prize data.
         */
        override val totalDays: Int =
            ChronoUnit.DAYS.between(startDate, endDate).toInt()
    }

    /**
     * Because Undefined sits beside Active and Completed, a two-way status check misses some
     * contests.
     */
    public enum class Status {
        Active,
        Completed,
        Undefined,
    }
}
