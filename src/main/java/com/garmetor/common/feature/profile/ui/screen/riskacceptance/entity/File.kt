/*
 * Describes one attached file as the UI shows it: an opaque id, a name, a size already resolved to
 * a text reference, its kind and its status.
 */
package com.garmetor.common.feature.profile.ui.screen.riskacceptance.entity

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

    @Immutable
    @JvmInline
    value class Id(val value: Any)

    enum class Type {
        Image,
        Document
    }

    enum class Status {
        Idle,
        Downloaded,
        Error
    }
}
