/*
 * Groups two lists of Banner, banners and hints, marked @Immutable for Compose stability.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class BannersAndHints(
    val banners: List<Banner>,
    val hints: List<Banner>,
)
