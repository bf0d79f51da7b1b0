/*
 * Turns stored preferences into the first recognised referral banner, emitting again each time the
 * preferences flow emits.
 */
package com.garmetor.jaldalia.feature.more.data

import androidx.datastore.preferences.core.Preferences
import com.garmetor.jaldalia.feature.more.data.mapper.toBannerFromId
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralBanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReferralBannerFlow(
    private val flow: Flow<Preferences>,
) : Flow<ReferralBanner?> {

    override suspend fun collect(collector: FlowCollector<ReferralBanner?>) {
        flow.collect { preferences ->
            val banners = preferences[BANNERS_KEY]
            // Stays null when the key is absent or when no id maps to a banner.
            var result: ReferralBanner? = null
            if (banners != null) {
                // A stored value such as "a,b," splits into "a", "b" and "". The ids are tried in
                // order, a null mapping skips to the next id, and the first non-null banner ends
                // the loop.
                for (id in banners.split(",")) {
                    result = toBannerFromId(id) ?: continue
                    break
                }
            }
            collector.emit(result)
        }
    }

}
