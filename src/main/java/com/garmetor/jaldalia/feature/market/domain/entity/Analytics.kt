/*
 * Immutable analytics entry for one feed item, carrying its text, language, timestamp and market
 * category, plus an optional symbol, type and icon. The nested enums bound the category and the
 * kind of analysis.
 */
package com.garmetor.jaldalia.feature.market.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.InstrumentIcon
import java.time.LocalDateTime

@Immutable
data class Analytics(
  val symbol: String?,
  val title: String,
  val text: String,
  val type: AnalyticsType?,
  val short: String,
  val lang: String,
  val date: LocalDateTime,
  val category: Category,
  val icon: InstrumentIcon?,
) {
  enum class Category {
    Currency, Crypto, Commodities, Stocks, Index, Favorite, Unknown
  }

  enum class AnalyticsType {
    Fundamental, Technical
  }
}
