/*
 * Maps a banner id to a ReferralBanner, recognising only "terms"; any other id gives null.
 */
package com.garmetor.jaldalia.feature.more.data.mapper

import com.garmetor.jaldalia.feature.more.domain.entity.ReferralBanner

internal fun toBannerFromId(id: String): ReferralBanner? {
    return when (id) {
        "terms" -> ReferralBanner(id)
        else -> null
    }
}
