/*
 * An instrument icon is either one image URL or a pair of two, so exhaustive matches must handle
 * both cases.
 */
package com.garmetor.common.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath

@Immutable
sealed interface InstrumentIcon {
    @Immutable
    data class Single(val url: UrlPath) : InstrumentIcon
    @Immutable
    data class Pair(val first: UrlPath, val second: UrlPath) : InstrumentIcon
}
