package app.widget.profitloss2

import app.flowutil.DecimalMath.HUNDRED
import app.state6.ViewState
import com.garmetor.jaldalia.feature.widget.data.profitloss.ProfitLossHistoryException
import com.garmetor.jaldalia.feature.widget.data.profitloss.entity.ProfitLossHistoryResponse
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossPoint
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.ZoneId
import profitloss.AccountKey

// The profit/loss repository's mappers (ProfitLossMappers holds them among unrelated helpers of
// another version, out of the build).

/**
 * The chart history's resolution for a period, the step at which ChartUtils draws its chart as one
 * line: five minutes for a day, an hour for a week, a day for a month.
 */
fun AccountKey.toResolutionCode(): String = when (this) {
    AccountKey.Day -> "5"
    AccountKey.Week -> "60"
    AccountKey.Month -> "D"
}

/** Where the period ending at [now] starts, in epoch seconds: a day, a week or a month before it. */
fun AccountKey.fromEpochSeconds(now: Instant): Long {
    val end = now.atZone(ZoneId.systemDefault())
    return when (this) {
        AccountKey.Day -> end.minusDays(1)
        AccountKey.Week -> end.minusWeeks(1)
        AccountKey.Month -> end.minusMonths(1)
    }.toEpochSecond()
}

/**
 * The points of a history answer (its data when nested, else its own fields), time by time; a
 * time without a value gives a point without one. "no_data" gives none; any status but "ok" is an
 * error of the history.
 */
fun parseHistory(response: ProfitLossHistoryResponse): List<ProfitLossPoint> {
    val status = response.data?.status ?: response.status
    if (status == "no_data") return emptyList()
    if (status != null && status != "ok") throw ProfitLossHistoryException("Profit/loss history answered $status")
    val times = response.data?.times ?: response.times.orEmpty()
    val closes = response.data?.closes ?: response.closes.orEmpty()
    return times.mapIndexed { index, time -> ProfitLossPoint(time, closes.getOrNull(index)?.let(BigDecimal::valueOf)) }
}

/**
 * A series from ordered points. Profit (last minus first, two decimals half up) and percent (of
 * the first, from the rounded profit) need two valued points and values at both ends; a zero first
 * value gives no percent. Otherwise the series is empty but for its period and time.
 */
fun mapToSeries(period: AccountKey, points: List<ProfitLossPoint>, updatedAtEpochMs: Long): ProfitLossSeries {
    val first = points.firstOrNull()?.value
    val last = points.lastOrNull()?.value
    if (points.count { it.value != null } < 2 || first == null || last == null) {
        return ProfitLossSeries(period, updatedAtEpochMs = updatedAtEpochMs)
    }
    val profit = last.subtract(first).setScale(2, RoundingMode.HALF_UP)
    val percent = if (first.signum() != 0) profit.multiply(HUNDRED).divide(first, 2, RoundingMode.HALF_UP) else null
    return ProfitLossSeries(period, ViewState.Content, points, profit, percent, updatedAtEpochMs)
}

/**
 * For the same account (equal non-null keys), each series that failed keeps what [cached] held for
 * its period and carries the new failure; other series, and failed ones without a cached match,
 * stay as they are.
 */
fun ProfitLossSnapshot.mergeErrorSeries(cached: ProfitLossSnapshot): ProfitLossSnapshot {
    if (key == null || key != cached.key) return this
    return copy(series = series.map { fresh ->
        if (fresh.status != ViewState.Error) fresh
        else cached.seriesFor(fresh.period)?.copy(status = fresh.status, failure = fresh.failure) ?: fresh
    })
}

/** The snapshot and each of its series in the Content state, their data and failures kept. */
fun ProfitLossSnapshot.withContentState(): ProfitLossSnapshot =
    copy(state = ViewState.Content, series = series.map { it.copy(status = ViewState.Content) })
