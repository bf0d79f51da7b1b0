/*
 * Kotlinx-serialization model of a challenge payload, holding the current week's bounds, an
 * optional task list, a block of per-event statuses and an optional contests URL. Nested classes
 * mirror the nested JSON objects, and SerialName maps the snake_case keys onto camelCase
 * properties.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * currentWeek and tasksEvent are non-null, so decoding fails if either arrives as null.
 */
@Serializable
data class ChallengeResponse(
    @SerialName("current_week") val currentWeek: Week,
    val tasks: List<Task>?,
    @SerialName("tasks_event") val tasksEvent: TasksEvent,
    @SerialName("challenge_contests_url") val challengeContestsUrl: String?,
) {
    /**
     * Both bounds are nullable, so either end of the week may be absent.
     */
    @Serializable
    data class Week(
        @Serializable(with = LocalDateTimeSerializer::class)
        val start: LocalDateTime?,
        @Serializable(with = LocalDateTimeSerializer::class)
        val end: LocalDateTime?,
    )

    /**
     * value is a Float, while points and weeklyLimit are whole numbers.
     */
    @Serializable
    data class Task(
        val name: String,
        val value: Float,
        val points: Int,
        @SerialName("weekly_limit")
        val weeklyLimit: Int,
    )

    /**
     * list keys each Event by its string name; only network is non-null among the social-network
     * entries.
     */
    @Serializable
    data class TasksEvent(
        @SerialName("social_network") val network: Network,
        val list: Map<String, Event>,
        @SerialName("installing_application") val installingApplication: InstallingApplicationTask?,
        @SerialName("publishing_post") val publishingPost: Network?,
        @SerialName("reels_publication") val reelsPublication: Network?,
    ) {
        /**
         * Only isClose goes through ExpectedBooleanSerializer; isCurrentWeek decodes as a plain
         * boolean.
         */
        @Serializable
        data class Event(
            @Serializable(with = ExpectedBooleanSerializer::class)
            @SerialName("is_close") val isClose: Boolean,
            @SerialName("is_current_week") val isCurrentWeek: Boolean,
            val title: String,
            val points: Int,
            val status: Int,
        )

        @Serializable
        data class InstallingApplicationTask(
            @Serializable(with = ExpectedBooleanSerializer::class)
            @SerialName("is_close") val isClose: Boolean,
            @SerialName("is_current_week") val isCurrentWeek: Boolean,
            @SerialName("is_display") val isDisplay: Boolean,
            val points: Int,
        )

        /**
         * publishingPost and reelsPublication reuse this shape as well as social_network.
         */
        @Serializable
        data class Network(
            @Serializable(with = ExpectedBooleanSerializer::class)
            @SerialName("is_close") val isClose: Boolean,
            @SerialName("is_current_week") val isCurrentWeek: Boolean,
            @SerialName("is_display") val isDisplay: Boolean,
            val points: Int,
        )
    }
}
