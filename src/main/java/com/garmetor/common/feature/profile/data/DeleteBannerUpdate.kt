/*
 * Overwrites the stored banner list with the given ids, joined by commas into a single preference
 * string.
 */
package com.garmetor.common.feature.profile.data

import androidx.datastore.preferences.core.MutablePreferences

internal class DeleteBannerUpdate(private val banners: List<String>) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Replaces any earlier value outright rather than editing it.
        preferences[BANNERS_KEY] = banners.joinToString(",")
    }
}
