/*
 * Cache entry holding one page of analytics for a category, together with that page's pagination
 * info.
 */
package com.garmetor.jaldalia.feature.market.data.entity

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.core.data.storage.Cache
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics

data class AnalyticsCache(
    override val value: List<Analytics>,
    val paginationInfo: PaginationInfo,
    val analyticsCategory: Analytics.Category
) : Cache<List<Analytics>> {

    /**
     * Recomputed on every access from the category and current page, so entries for different
     * pages or categories never share a key.
     */
    override val key: String
        get() = analyticsCacheKey(analyticsCategory, paginationInfo.currentPage)
}
