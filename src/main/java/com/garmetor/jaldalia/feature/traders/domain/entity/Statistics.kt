/*
 * Holds one month's figures, where profit is always present but investors and risk may be null.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import java.time.YearMonth

@Immutable
data class Statistics(
    val month: YearMonth,
    val profit: Float,
    val investors: Int?,
    val risk: Int?,
)
