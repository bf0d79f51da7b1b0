/*
 * Holds the display-ready fields for one search result row; @Immutable lets Compose treat
 * instances as stable.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UserId

@Immutable
data class Trader(
    val id: UserId,
    val avatarUrl: String?,
    val avatarName: String,
    val username: String,
    val investorsCount: Long,
    val equity: String,
    val risk: Int,
    val profit: String
)
