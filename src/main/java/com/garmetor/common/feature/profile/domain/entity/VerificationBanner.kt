/*
 * Pairs a verification status with a banner kind; Type gives each kind a string id, and fromId
 * maps an id back, returning null for any id not listed.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class VerificationBanner(
    val status: Verification.Status,
    val type: Type,
) {
    enum class Type(val id: String) {
        Address("address"),
        Email("email"),
        Identity("identity"),
        Phone("phone"),
        Verified("verified"),
        EuQuestionnaire("euQuestionnaire");

        companion object {
            fun fromId(id: String): VerificationBanner.Type? = VerificationBanner.Type.entries.find {
                it.id == id
            }
        }
    }
}
