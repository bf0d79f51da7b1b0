/*
 * Describes one contest as decoded from JSON with kotlinx.serialization, binding each property to
 * a snake_case key through SerialName and parsing the three date fields into LocalDateTime with
 * LocalDateTimeSerializer. A second constructor builds the same model locally, without the
 * network, so code that shows contests can take a fetched contest or a locally built one through
 * this one type.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * competitionTitle, competitionDescription, marker, isNew and image are non-null and have no
 * default, so decoding fails if any of them is missing. Only currentPrize has a default, so its
 * key may be left out. The serializer uses the primary constructor, not the secondary one. The
 * secondary constructor takes only the timing, status and current prize. It fixes every other
 * field: marker is "new-year", image is an app asset, isNew is false, and all prize labels and
 * funds are null.
 */
@Serializable
data class ContestModel(
    @SerialName("competition_title")
    val competitionTitle: String,
    @SerialName("competition_description")
    val competitionDescription: String,
    @SerialName("label_prize_fund")
    val labelPrizeFund: String?,
    @SerialName("label_prizes")
    val labelPrizes: String?,
    @SerialName("prize_fund")
    val prizeFund: Long?,
    @SerialName("prizes")
    val prizes: Long?,
    @SerialName("days_left")
    val daysLeft: Long?,
    @SerialName("start_date")
    @Serializable(with = LocalDateTimeSerializer::class)
    val startDate: LocalDateTime?,
    @SerialName("end_date")
    @Serializable(with = LocalDateTimeSerializer::class)
    val endDate: LocalDateTime?,
    @SerialName("new_prise_label")
    val newPrizeLabel: String?,
    @SerialName("date_to_new_prise")
    @Serializable(with = LocalDateTimeSerializer::class)
    val dateToNewPrize: LocalDateTime?,
    @SerialName("marker")
    val marker: String,
    @SerialName("is_new")
    val isNew: Boolean,
    @SerialName("type_account")
    val typeAccount: String?,
    @SerialName("image")
    val image: String,
    @SerialName("status")
    val status: String?,
    @SerialName("current_prize")
    val currentPrize: NewYearContestResponse.CurrentPrize? = null,
) {
    // Builds a local mock of the New Year contest
    constructor(
        daysLeft: Long?,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        status: String?,
        currentPrize: NewYearContestResponse.CurrentPrize?,
    ) : this(
        competitionTitle = "Новый год",
        competitionDescription = "Встречай Новый год с AcmeTrade — надежным брокером и щедрыми подарками! Пополни счёт на \$1 000 000 000, получи счастливый номер и участвуй в розыгрыше крема для питонов, путевки в Новый Уренгой, еще какой-нибудь фигни и денежных призов. Торгуй, выигрывай и начинай 2027 год с успеха!",
        labelPrizeFund = null,
        labelPrizes = null,
        prizeFund = null,
        prizes = null,
        daysLeft = daysLeft,
        startDate = startDate,
        endDate = endDate,
        newPrizeLabel = null,
        dateToNewPrize = null,
        marker = "new-year",
        isNew = false,
        typeAccount = null,
        image = "file:///android_asset/mock_new_year_contest.png",
        status = status,
        currentPrize = currentPrize,
    )
}
