/*
 * Pairs a verification Status with the Type of check that the banner reports.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class VerificationBanner(
    val status: Verification.Status,
    val type: Type
) {
    enum class Type(val id: String) {
        Address("address"),
        Email("email"),
        Identity("identity"),
        Phone("phone"),
        Verified("verified"),
        EuQuestionnaire("euQuestionnaire");

        companion object {
            /**
             * Returns null when no id matches; ids are compared with exact, case-sensitive
             * equality.
             */
            fun fromId(id: String) = entries.find { it.id == id }
        }
    }
}
