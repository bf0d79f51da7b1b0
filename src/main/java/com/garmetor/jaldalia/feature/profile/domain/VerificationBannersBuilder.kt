/*
 * Callable wrapper that turns closed banner types, verification data and two flags into
 * VerificationBanner items by delegating to toVerificationBanners.
 */
package com.garmetor.jaldalia.feature.profile.domain

import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.domain.mapper.toVerificationBanners

internal class VerificationBannersBuilder() {

    suspend operator fun invoke(
        banners: List<VerificationBanner.Type>,
        verification: Verification,
        aml: Boolean,
        addressAictStatify: Boolean
    ): List<VerificationBanner> {
        // toVerificationBanners takes the same four values in the opposite order. The two Boolean
        // flags sit side by side, so swapping them would still compile.
        return toVerificationBanners(
            addressAictStatify,
            aml,
            verification,
            banners,
        )
    }
}
