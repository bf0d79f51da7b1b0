/*
 * Models visible push notifications as generic or deep-link variants that share an id, channel,
 * title, body and optional image, and describes their notification channels by string resources
 * and an importance level.
 */
package com.garmetor.common.domain.push.entity

import androidx.annotation.StringRes
import com.garmetor.core.translations.R

sealed interface PushMessage {
    val id: Int
    val channel: Channel
    val title: String
    val body: String
    val imageUrl: String?

    data class Generic(
        override val id: Int,
        override val channel: Channel,
        override val title: String,
        override val body: String,
        override val imageUrl: String?,
    ) : PushMessage

    data class DeepLink(
        override val id: Int,
        override val channel: Channel,
        override val title: String,
        override val body: String,
        override val imageUrl: String?,
        val deepLink: String,
    ) : PushMessage

    /**
     * The private constructor limits channels to the nested subclasses; Generic uses the same
     * string for its name and description.
     */
    sealed class Channel private constructor(
        val id: String,
        @StringRes val nameRes: Int,
        @StringRes val descriptionRes: Int,
        val importance: Importance,
    ) {

        data object Generic : Channel("general_channel", R.string.notifications, R.string.notifications, Importance.High)

        enum class Importance {
            Default,
            High,
        }
    }
}
