/*
 * Describes the JSON payload of an anniversary challenge: the current week's date range, an
 * optional task list, per-event task states and an optional contests link, all decoded with
 * kotlinx.serialization. Each property takes its JSON key from @SerialName, so renaming a Kotlin
 * property leaves the wire format unchanged, while editing a SerialName string changes which key
 * that field is read from.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only tasks and challengeContestsUrl are nullable at the top level; currentWeek and tasksEvent
 * must decode to objects.
 */
@Serializable
data class AnniversaryChallengeResponse(
    @SerialName("current_week")
    val currentWeek: Week,
    @SerialName("tasks")
    val tasks: List<Task>?,
    @SerialName("tasks_event")
    val tasksEvent: TasksEvent,
    @SerialName("challenge_contests_url")
    val challengeContestsUrl: String?,
) {
    /**
     * The value field is a Float, while points and weeklyLimit are Int.
     */
    @Serializable
    data class Task(
        @SerialName("name")
        val name: String,
        @SerialName("value")
        val value: Float,
        @SerialName("points")
        val points: Int,
        @SerialName("weekly_limit")
        val weeklyLimit: Int,
    )

    /**
     * The network field is required, whereas installingApplication, publishingPost and
     * reelsPublication are nullable; publishingPost and reelsPublication reuse the Network shape.
     * The list field maps the payload's string keys to Event entries.
     */
    @Serializable
    data class TasksEvent(
        @SerialName("social_network")
        val network: Network,
        @SerialName("list")
        val list: Map<String, Event>,
        @SerialName("installing_application")
        val installingApplication: InstallingApplicationTask?,
        @SerialName("publishing_post")
        val publishingPost: Network?,
        @SerialName("reels_publication")
        val reelsPublication: Network?,
    ) {
        /**
         * Only isClose goes through ExpectedBooleanSerializer; isCurrentWeek and isDisplay use the
         * default Boolean decoding.
         */
        @Serializable
        data class Network(
            @SerialName("is_close")
            @Serializable(with = ExpectedBooleanSerializer::class)
            val isClose: Boolean,
            @SerialName("is_current_week")
            val isCurrentWeek: Boolean,
            @SerialName("is_display")
            val isDisplay: Boolean,
            @SerialName("points")
            val points: Int,
        )

        /**
         * Unlike Network, an Event carries a title and an integer status in place of isDisplay;
         * isClose again uses ExpectedBooleanSerializer.
         */
        @Serializable
        data class Event(
            @SerialName("is_close")
            @Serializable(with = ExpectedBooleanSerializer::class)
            val isClose: Boolean,
            @SerialName("is_current_week")
            val isCurrentWeek: Boolean,
            @SerialName("title")
            val title: String,
            @SerialName("points")
            val points: Int,
            @SerialName("status")
            val status: Int,
        )

        /**
         * This type has the same four fields and serializers as Network but is a separate type, so
         * edits to Network do not carry over here.
         */
        @Serializable
        data class InstallingApplicationTask(
            @SerialName("is_close")
            @Serializable(with = ExpectedBooleanSerializer::class)
            val isClose: Boolean,
            @SerialName("is_current_week")
            val isCurrentWeek: Boolean,
            @SerialName("is_display")
            val isDisplay: Boolean,
            @SerialName("points")
            val points: Int,
        )
    }

    /**
     * Both bounds are nullable and parsed by LocalDateTimeSerializer, so code reading the week
     * must handle a missing start or end.
     */
    @Serializable
    data class Week(
        @SerialName("start")
        @Serializable(with = LocalDateTimeSerializer::class)
        val start: LocalDateTime?,
        @SerialName("end")
        @Serializable(with = LocalDateTimeSerializer::class)
        val end: LocalDateTime?,
    )
}
