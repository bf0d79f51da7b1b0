/*
 * Kotlinx serialization models for a paginated contest response: a list of numbers with their lot
 * progress, an optional current prize, a contest state and a list of wins. The dates and decimals
 * in the nested types go through the project's own serializers. Each of the outer class, Number
 * and CurrentPrize has a second constructor that fills one field with a fixed value.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs the new_year_url, data and pagination keys; if current_prize, contest_state or
 * wins are missing, they become null, null and an empty list. The second constructor fills
 * newYearUrl itself, so only data built in code can use it.
 */
@Serializable
data class NewYearContestResponse(
    @SerialName("new_year_url")
    val newYearUrl: String,
    val data: List<Number>,
    val pagination: PaginationResponse,
    @SerialName("current_prize")
    val currentPrize: CurrentPrize? = null,
    @SerialName("contest_state")
    val contestState: String? = null,
    val wins: List<Win> = emptyList(),
) {
    /** Builds a response that points to the fixed contest page. */
    constructor(
        data: List<Number>,
        pagination: PaginationResponse,
        currentPrize: CurrentPrize?,
        contestState: String?,
        wins: ArrayList<Win>,
    ) : this(
        "https://www.broker.example/ru/contests/new-year-promotion-2027/",
        data,
        pagination,
        currentPrize,
        contestState,
        wins,
    )

    /**
     * The lot fields are exact BigDecimal values. Date is nullable but has no default, so its key
     * must still be present. If is_lots or is_deactivated is missing, it reads as false.
     */
    @Serializable
    data class Number(
        val id: Long,
        val value: String,
        val account: String,
        @Serializable(with = LocalDateTimeSerializer::class)
        val date: LocalDateTime?,
        @SerialName("closed_lots")
        @Serializable(with = BigDecimalSerializer::class)
        val closedLots: BigDecimal,
        @SerialName("required_lots")
        @Serializable(with = BigDecimalSerializer::class)
        val requiredLots: BigDecimal,
        @SerialName("is_lots")
        val isLots: Boolean = false,
        @SerialName("is_deactivated")
        val isDeactivated: Boolean = false,
    ) {
        /** Builds a number bound to a fixed account. */
        constructor(
            id: Long,
            value: String,
            date: LocalDateTime?,
            closedLots: BigDecimal,
            requiredLots: BigDecimal,
            isLots: Boolean,
            isDeactivated: Boolean,
        ) : this(id, value, "EU-MT4-ECN-000001", date, closedLots, requiredLots, isLots, isDeactivated)
    }

    /**
     * Title is required. Both date keys must be present, though their values may be null.
     */
    @Serializable
    data class CurrentPrize(
        val title: String,
        @SerialName("start_date")
        @Serializable(with = LocalDateTimeSerializer::class)
        val startDate: LocalDateTime?,
        @SerialName("end_date")
        @Serializable(with = LocalDateTimeSerializer::class)
        val endDate: LocalDateTime?,
    ) {
        /** Builds a prize with a fixed title. */
        constructor(startDate: LocalDateTime?, endDate: LocalDateTime?) :
            this("Путевка в Новый Уренгой", startDate, endDate)
    }

    /**
     * All three fields are required, with snake_case keys mapped to camelCase properties.
     */
    @Serializable
    data class Win(
        @SerialName("ticket_id")
        val ticketId: Long,
        @SerialName("ticket_value")
        val ticketValue: String,
        @SerialName("prize_title")
        val prizeTitle: String,
    )

}
