/*
 * Appends one banner id plus a trailing comma to the BANNERS_KEY preference and treats a missing
 * value as empty. For example, with "a," stored, banner b gives "a,b,".
 */
package com.garmetor.jaldalia.feature.profile.data

import com.garmetor.common.feature.profile.data.BANNERS_KEY

import androidx.datastore.preferences.core.MutablePreferences

import com.garmetor.common.feature.profile.domain.entity.VerificationBanner

internal class SetBannerStateEditBlock(
    private val bannerName: VerificationBanner.Type,
) : suspend (MutablePreferences) -> Unit {

    // Appends the banner id to the stored comma-separated list
    override suspend fun invoke(preferences: MutablePreferences) {
        val bannerString = preferences[BANNERS_KEY].orEmpty()
        preferences[BANNERS_KEY] = "$bannerString${bannerName.id},"
    }
}
