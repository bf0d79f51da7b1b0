/*
 * Maps a banner id to a ReferralBanner; only "terms" yields one, and any other id gives null.
 */
package com.garmetor.common.feature.myfriends.data.mapper

import com.garmetor.common.feature.myfriends.domain.entity.ReferralBanner

internal fun toBannerFromId(id: String): ReferralBanner? {
    return when (id) {
        "terms" -> ReferralBanner(type = "terms")
        else -> null
    }
}
