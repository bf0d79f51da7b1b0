/*
 * Offers the unverified-card banner unless the user's countryCode is listed in
 * alwaysVerifiedCardCountries.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.domain.entity.User

internal suspend fun User.unverifiedCardBannerAvailable(): Boolean {
    return !alwaysVerifiedCardCountries.contains(element = countryCode)
}
