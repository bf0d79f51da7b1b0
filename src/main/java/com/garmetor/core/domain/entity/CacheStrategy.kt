/*
 * Enumerates two cache choices, TryUseCache and SkipCache, with TryUseCache declared first.
 */
package com.garmetor.core.domain.entity

enum class CacheStrategy {

    TryUseCache,

    SkipCache
}
