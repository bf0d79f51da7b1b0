/*
 * Enumerates three verification kinds, Address, Identity and PoliticalExposure, with no data
 * attached.
 */
package com.garmetor.common.feature.profile.domain.entity

enum class VerificationType {
    Address, Identity, PoliticalExposure
}
