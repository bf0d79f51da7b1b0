/*
 * Holds one published analysis for a symbol: its texts, trading tips, type, optional icon and icon
 * URL, direction and recommendation as plain integers, and publication time.
 */
package app.chart.model

import account.model.Icon2
import cache.model.ImageUrl
import cache.model.Symbol
import java.time.LocalDateTime

data class Analytics(
    @JvmField val id: Int,
    @JvmField val symbol: Symbol,
    @JvmField val title: String,
    @JvmField val shortText: String,
    @JvmField val text: String,
    @JvmField val tradingTips: String,
    @JvmField val type: AnalysisType,
    @JvmField val iconUrl: ImageUrl?,
    @JvmField val direction: Int,
    @JvmField val recommendation: Int,
    @JvmField val publicationDate: LocalDateTime,
    @JvmField val icon: Icon2?,
) {

    /**
     * Replaces the generated text form, differing from it only by printing shortText under the
     * label short.
     */
    override fun toString() =
        "Analytics(id=$id, symbol=$symbol, title=$title, short=$shortText, text=$text, " +
            "tradingTips=$tradingTips, type=$type, iconUrl=$iconUrl, direction=$direction, " +
            "recommendation=$recommendation, publicationDate=$publicationDate, icon=$icon)"
}
