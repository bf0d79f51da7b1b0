package app.belvara

import app.state6.ViewState
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote

/**
 * The mini chart's snapshot of the quote of [key] (KeyedFlowFilter mode 0, moved here): without a
 * quote, a snapshot with only the symbol and the time; a quote that fails the chart checks gives
 * null, so nothing is stored.
 */
fun belvaRaSnapshot(matchedItem: OnePairQuote?, key: String): BelvaRaSnapshot? {
    if (matchedItem == null) {
        // No matching quote yet
        return BelvaRaSnapshot(selectedSymbol = key, updatedAtEpochMs = System.currentTimeMillis())
    }
    val series = matchedItem.chartPoints
    // A chart needs at least two points and only finite values
    if (series.size < 2 || !series.all { point -> Math.abs(point.toFloat()) <= Float.MAX_VALUE }) return null
    return BelvaRaSnapshot(ViewState.Content, key, matchedItem, System.currentTimeMillis())
}
