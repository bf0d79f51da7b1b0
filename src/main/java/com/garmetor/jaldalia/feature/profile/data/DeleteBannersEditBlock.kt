/*
 * Writes the given banner ids to the BANNERS_KEY preference as one comma-joined string, replacing
 * whatever list was stored there before.
 */
package com.garmetor.jaldalia.feature.profile.data

import com.garmetor.common.feature.profile.data.BANNERS_KEY

import androidx.datastore.preferences.core.MutablePreferences

internal class DeleteBannersEditBlock(
    private val banners: List<String>,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[BANNERS_KEY] = banners.joinToString(",")
    }
}
