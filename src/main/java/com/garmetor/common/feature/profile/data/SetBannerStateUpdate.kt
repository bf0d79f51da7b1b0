package com.garmetor.common.feature.profile.data

import androidx.datastore.preferences.core.MutablePreferences

import com.garmetor.common.feature.profile.domain.entity.VerificationBanner

internal class SetBannerStateUpdate(private val bannerName: VerificationBanner.Type) {
    // Appends the banner id to the comma-separated list of stored banners
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Ids are not deduplicated, and each ends with a comma, so "x" then "y" gives "x,y,".
        preferences[BANNERS_KEY] = preferences[BANNERS_KEY].orEmpty() + bannerName.id + ","
    }
}
