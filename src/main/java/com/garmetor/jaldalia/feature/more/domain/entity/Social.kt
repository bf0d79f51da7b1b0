/*
 * Holds one social link: an optional icon URL, a required target URL and a display name.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath

@Immutable
data class Social(
    val iconUrl: UrlPath?,
    val url: UrlPath,
    val name: String,
)
