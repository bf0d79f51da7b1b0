/*
 * Lists address, identity and political exposure as verification kinds.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

enum class VerificationType {
    Address,
    Identity,
    PoliticalExposure
}
