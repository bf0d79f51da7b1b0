/*
 * Each emit call switches on the caseIndex fixed at construction, casts the value to the type that
 * case expects, and forwards the value itself, a field or settings entry derived from it, or
 * nothing. No state is kept between calls. Most cases cast without checking, so a value of the
 * wrong type throws ClassCastException instead of being skipped; cases 0, 1, 17 and 20 test with
 * is instead.
 */
package app.trades

import app.card.ui.ViewState
import app.chart.model.Copying
import app.chart.model.InstrumentGroup
import app.chart.model.Position
import app.config3.AnalyticsTracker
import app.ralvovo.model.InvestmentPortfolio
import app.form3.Form
import app.googleauth2.PromoKeys
import app.locale4.LocaleKeys
import app.network.model.ReplenishmentInfo
import app.pendingfilter.PendingFilterState
import app.permission.CameraKind
import app.permission.PermissionResult
import app.result.Failure
import app.result.util.exceptionOrNull
import account.repository.TradingPreferenceKeys
import cache.model.Symbol
import calendar.CalendarCache
import com.garmetor.core.domain.entity.DomainEntity
import com.garmetor.lib.multilanguage.entity.AppLocale
import reminder.ReminderState
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.FlowCollector

// Forwards values to downstream after the filtering or mapping selected by caseIndex.
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Values that are not Position are dropped without error.
            0 -> if (value is Position) downstream.emit(value)
            1 -> if (value is Copying) downstream.emit(value)
            2 -> downstream.emit((value as ViewState<*>).formState)
            // A null info or a null promoCode forwards null downstream.
            3 -> downstream.emit((value as ReplenishmentInfo?)?.promoCode)
            // Emits nothing when no camera result exists, and at most the first match.
            4 -> (value as List<PermissionResult>)
                .firstOrNull { it.permission == CameraKind.Camera }
                ?.let { downstream.emit(it) }
            5 -> downstream.emit((value as Form).visibleFields.firstOrNull { it.label == "promo_code" })
            // A missing setting counts as 0, while a stored non-Int value throws on the cast.
            6 -> downstream.emit((value as AnalyticsTracker).settings[PromoKeys.impressionCountKey] as Int? ?: 0)
            7 -> downstream.emit(((value as AnalyticsTracker).settings[PromoKeys.lastShowingKey] as Long?)?.let {
                // The stored number is read as epoch seconds in UTC, so 0 becomes
                // 1970-01-01T00:00.
                LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC)
            })
            // Comparing with true lets missing or non-Boolean entries yield false without a cast.
            8 -> downstream.emit((value as AnalyticsTracker).settings[PromoKeys.openGoogleKey] == true)
            9 -> downstream.emit((value as AnalyticsTracker).settings[TradingPreferenceKeys.TRADING_ACTIVATION_BANNER_HIDDEN_KEY] as Boolean? ?: false)
            10 -> downstream.emit((value as InstrumentGroup).instruments)
            // A null portfolio or null trades list yields an empty list.
            11 -> downstream.emit((value as InvestmentPortfolio?)?.trades?.map { Symbol(it.symbol) }?.let { s70.d0_2.z(it) } ?: emptyList())
            12 -> if (value as Boolean) downstream.emit(value)
            13 -> (value as ReminderState).showingReminder?.let { downstream.emit(it) }
            // Cases 14 to 16 behave the same: "12x" or "" becomes 0, so unparsable text cannot be
            // told apart from zero.
            14 -> downstream.emit((value as String).toLongOrNull() ?: 0L)
            15 -> downstream.emit((value as String).toLongOrNull() ?: 0L)
            16 -> downstream.emit((value as String).toLongOrNull() ?: 0L)
            17 -> if (value is Failure) downstream.emit(value)
            // Domain errors are dropped, and all other throwables pass.
            18 -> if ((value as Throwable) !is DomainEntity) downstream.emit(value)
            // A Failure without an exception throws IllegalStateException.
            19 -> downstream.emit((value as Failure).exceptionOrNull() ?: error("internal error: null result"))
            // Non-Failure values pass; only failures wrapping a DomainEntity are dropped.
            20 -> if (!(value is Failure && value.exception is DomainEntity)) downstream.emit(value)
            21 -> downstream.emit((value as CalendarCache).value)
            // Cases 22 and 25 trim and 23 and 24 flag overflow: 20 items give 18 items and true.
            22 -> downstream.emit((value as List<*>).take(18))
            23 -> downstream.emit((value as List<*>).size > 18)
            24 -> downstream.emit((value as List<*>).size > 18)
            25 -> downstream.emit((value as List<*>).take(18))
            // A missing or unknown code falls back to System.
            26 -> downstream.emit(
                ((value as AnalyticsTracker).settings[LocaleKeys.LANGUAGE] as String?)
                    ?.let { code -> AppLocale.entries.find { it.code == code } } ?: AppLocale.System
            )
            27 -> downstream.emit(
                ((value as AnalyticsTracker).settings[LocaleKeys.LOCALES] as String?)?.let {
                    // Codes that findByCode cannot resolve are dropped, System is appended, and a
                    // missing setting gives every entry.
                    it.split(",").mapNotNull { AppLocale.findByCode(it) }
                        .plus(AppLocale.System)
                        .filter { it in AppLocale.entries }
                } ?: AppLocale.entries
            )
            // False values are dropped.
            28 -> if (value as Boolean) downstream.emit(value)
            else -> downstream.emit(s70.d0_2.z((value as PendingFilterState).items).take(3))
        }
    }
}
