/*
 * Builds a PushMessage from notification fields, picking the deep-link variant only when the
 * payload holds a usable link.
 */
@file:JvmName("PushMessageKt")

package com.garmetor.common.domain.push.entity

import android.net.Uri

private const val DEEPLINK_KEY = "deepLink"

fun createMessage(id: Int, title: String, body: String, imageUrl: String?, fields: Map<String, String>): PushMessage {
    val deepLink = fields[DEEPLINK_KEY]?.let {
        // Only the deep_link_value query parameter is kept, e.g. ?deep_link_value=home yields
        // home; blank or missing falls back to Generic.
        Uri.parse(it)?.getQueryParameter("deep_link_value")
    }
    return if (deepLink.isNullOrBlank()) {
        PushMessage.Generic(id, PushMessage.Channel.Generic, title, body, imageUrl)
    } else {
        PushMessage.DeepLink(id, PushMessage.Channel.Generic, title, body, imageUrl, deepLink)
    }
}
