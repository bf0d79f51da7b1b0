/*
 * Wraps a single banner type string, marked @Immutable so Compose treats it as stable.
 */
package com.garmetor.common.feature.myfriends.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class ReferralBanner(
    val type: String,
)
