/*
 * Wraps which contest period is meant, with each period tied to a string id.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class ContestTypeTime(
    val type: Type
) {
    enum class Type(val id: String) {
        Current("current"),
        Next("next"),
        Previous("previous");

        companion object {
            /**
             * Unknown or differently cased ids give null.
             */
            fun fromId(id: String): Type? {
                return Type.entries.firstOrNull { it.id == id }
            }
        }

    }
}
