/*
 * Describes one attached file for display: its identifier, name, preformatted size text, kind and
 * download state.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.riskacceptance.entity

import androidx.compose.runtime.Immutable

import ru.evlarex.resources.TextRef

@Immutable
data class File(
    val id: Id,
    val name: String,
    val size: TextRef,
    val type: Type,
    val status: Status,
) {

    enum class Status {
        Idle,
        Downloaded,
        Error,
    }

    enum class Type {
        Image,
        Document,
    }

    /**
     * Wraps any value, so two Ids are equal exactly when their wrapped values are equal.
     */
    @Immutable
    @JvmInline
    value class Id(val value: Any)
}
