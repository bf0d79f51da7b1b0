/*
 * Builds verification banners by forwarding its four arguments to toVerificationBanners in a
 * different order: isEu first, then hasRiskLevel in the slot where ProfileModel passes isVerified,
 * then verification and banner types.
 */
package com.garmetor.common.feature.profile.domain

import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.domain.mapper.toVerificationBanners

internal class VerificationBannersBuilder :
    suspend (List<VerificationBanner.Type>, Verification, Boolean, Boolean) -> List<VerificationBanner> {
    override suspend fun invoke(
        types: List<VerificationBanner.Type>,
        verification: Verification,
        isEu: Boolean,
        hasRiskLevel: Boolean,
    ): List<VerificationBanner> {
        return toVerificationBanners(isEu, hasRiskLevel, verification, types)
    }
}
