/*
 * Decodes contest summary JSON, mapping snake_case keys and parsing both next date fields into
 * LocalDateTime through LocalDateTimeSerializer.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Participant count stays a string; only the two next dates accept null, so every other key must
 * be present for decoding to succeed.
 */
@Serializable
data class ContestInfoModel(
    @SerialName("number_participants") val numberParticipants: String,
    @SerialName("label_status_contest") val labelStatusContest: String,
    @SerialName("status_contest") val statusContest: Boolean,
    @SerialName("type_competition") val typeCompetition: String,
    @SerialName("condition_competition") val conditionCompetition: List<ConditionModel>,
    @SerialName("next_start_date")
    @Serializable(with = LocalDateTimeSerializer::class)
    val nextStartDate: LocalDateTime?,
    @SerialName("next_end_date")
    @Serializable(with = LocalDateTimeSerializer::class)
    val nextEndDate: LocalDateTime?,
)
