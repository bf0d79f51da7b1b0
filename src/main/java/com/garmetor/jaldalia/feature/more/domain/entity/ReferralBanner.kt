/*
 * Immutable banner descriptor whose only content is a free-form type string.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class ReferralBanner(
    val type: String
)
