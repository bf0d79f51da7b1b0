/*
 * Wraps NewYearDetails so it can be stored as a Cache entry, keyed by its current page.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.storage.Cache
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails

class NewYearCache(override val value: NewYearDetails) : Cache<NewYearDetails> {
    /**
     * The key comes from the wrapped value, so each page gets its own key.
     */
    override val key: String
        get() = value.pagination.currentPage.newYearCacheKey()
}
