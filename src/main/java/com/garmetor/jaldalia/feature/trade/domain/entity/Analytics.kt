/*
 * Holds one analytics publication for a symbol, with its text parts, publication time, optional
 * icon and URL, and a Type separating fundamental from technical analysis.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.UrlPath
import java.time.LocalDateTime

@Immutable
data class Analytics(
    val id: Int,
    val symbol: Symbol,
    val title: String,
    val short: String,
    val text: String,
    val tradingTips: String,
    val type: Type,
    val iconUrl: UrlPath?,
    val direction: Int,
    val recommendation: Int,
    val publicationDate: LocalDateTime,
    val icon: InstrumentIcon?,
) {
    enum class Type { Fundamental, Technical }
}
