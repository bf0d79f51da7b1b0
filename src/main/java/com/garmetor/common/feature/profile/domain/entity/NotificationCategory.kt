/*
 * Each category has an Id and is either a Toggle with an on/off flag or a Value holding display
 * text.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

import ru.evlarex.resources.TextRef

@Immutable
sealed interface NotificationCategory {
    val id: Id

    data class Toggle(override val id: Id, val enabled: Boolean) : NotificationCategory

    data class Value(override val id: Id, val value: TextRef) : NotificationCategory

    /**
     * Each key is distinct, so a key maps back to at most one Id.
     */
    enum class Id(val key: String) {
        Email(key = "email"),
        Push(key = "push"),
        Sms(key = "sms"),
        LowMargin(key = "low")
    }
}
