/*
 * Adapts each upstream flow value into the shape one consumer needs, with the transformation
 * chosen by an integer mode fixed at construction. Every emit either forwards one derived value to
 * downstream or drops the input, so the collector acts as a combined map and filter. Most modes
 * cast the value to an expected type without checking, so a mismatched upstream type throws
 * ClassCastException. The modes that test with is or as? skip or map such values instead.
 */
package app.belvara

import android.accounts.Account

import app.auth5.ActiveSession
import app.chat3.ChatRoom
import app.chat3.RalvoVoIntents
import app.market3.TextEventU
import app.menu.SupportMenuItem
import app.model.Message2
import app.onepair.OnePairDefaults
import app.permission.CameraKind
import app.permission.PermissionResult
import app.portfolio.PortfolioCalculator
import app.portfolio.QuoteConverter
import app.state6.ViewState
import app.store.StoreQuery
import app.store.TradingStore
import app.trading.data.PreferenceKeys
import app.ui2.EntryGrouper
import account.model.User
import app.widget.config.BelvaRaWidgetUserConfig
import app.config3.b_2
import cache.model.AccountId
import cache.model.RoomId
import cache.model.UserId
import com.garmetor.common.websocket.data.entity.CloseTradeResponse
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import kotlinx.coroutines.flow.FlowCollector
import trading.TrailingStop
import trading.data.TrailingStopEntity
import java.math.BigDecimal
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

/**
 * Flow collector that maps or filters each value according to [mode]
 * before passing it to [downstream].
 */
class MappingCollector(@JvmField val downstream: FlowCollector<Any?>, @JvmField val mode: Int) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Reads the entry under AnimatedValueNode.configKey from the value's a lookup and
                // wraps it in a widget user config; a missing entry passes through as null.
                downstream.emit(BelvaRaWidgetUserConfig((value as b_2).a[AnimatedValueNode.configKey] as String?))
            }

            // Forces Latin digits for the locale's numbering system
            1 -> {
                value as Locale
                // getUnicodeLocaleType returns null when the locale has no nu keyword, so such
                // locales are rebuilt too: en-US becomes en-US-u-nu-latn, while a locale already
                // set to nu-latn is emitted unchanged.
                val emit = if (value.getUnicodeLocaleType("nu") != "latn") {
                    Locale.Builder().setLocale(value).setUnicodeLocaleKeyword("nu", "latn").build()
                } else { value }
                downstream.emit(emit)
            }

            2 -> {
                downstream.emit((value as Account).name)
            }

            3 -> {
                // Only false is forwarded; true is dropped, so downstream never sees true from
                // this mode.
                if (!(value as Boolean)) {
                    downstream.emit(value)
                }
            }

            4 -> {
                // Emits true for an active session and false for anything else, null included.
                downstream.emit(value is ActiveSession)
            }

            5 -> {
                downstream.emit(TextEventU((value as b_2).a[PreferenceKeys.textKey] as String?))
            }

            6 -> {
                downstream.emit(value as TradingStatisticsNetworkModel)
            }

            7 -> {
                // Empty maps are dropped, so downstream only receives maps with at least one
                // entry.
                if (!(value as Map<*, *>).isNullOrEmpty()) {
                    downstream.emit(value)
                }
            }

            8 -> {
                downstream.emit((value as TradingStatisticsNetworkModel).value)
            }

            9 -> {
                // A null quote emits nothing; a non-null quote becomes a Content snapshot stamped
                // with the current wall-clock time in milliseconds.
                val snapshot = (value as OnePairQuote?)?.let {
                    OnePairDefaults.defaultValue
                    OnePairSnapshot(ViewState.Content, it, System.currentTimeMillis())
                }
                if (snapshot != null) {
                    downstream.emit(snapshot)
                }
            }

            10 -> {
                val textEventU = value as TextEventU
                // Blank text is normalized to null, so "  " emits null while "abc" emits "abc".
                downstream.emit(textEventU.text.let { c -> if (c.isNullOrBlank()) null else c })
            }

            11 -> {
                if (value is SupportMenuItem) {
                    downstream.emit(value)
                }
            }

            12 -> {
                // The pair is kept only when its string equals the id of its intents; otherwise
                // nothing is emitted.
                if ((value as Pair<String, RalvoVoIntents>).first == value.second.id) {
                    downstream.emit(value)
                }
            }

            13 -> {
                downstream.emit(RoomId((value as ChatRoom).id))
            }

            14 -> {
                downstream.emit(RoomId((value as ChatRoom).id))
            }

            15 -> {
                downstream.emit(EntryGrouper.groupByFormattedDate(value as List<*>))
            }

            16 -> {
                // toLong truncates fractions, so 2.9 becomes 2 seconds and 90 becomes 90 seconds.
                downstream.emit((value as Number).toLong().seconds)
            }

            17 -> {
                // Keeps strings of two or more characters: "a" is dropped and "ab" passes.
                if ((value as String).length > 1) {
                    downstream.emit(value)
                }
            }

            18 -> {
                if (!(value as Boolean)) {
                    downstream.emit(value)
                }
            }

            19 -> {
                // The safe cast means any value that is not a session, null included, emits a null
                // token instead of throwing.
                downstream.emit((value as? ActiveSession)?.token)
            }

            20 -> {
                val (initPayload, fastQuotes) = value as Pair<TradingInitNetworkModel, Map<String, QuoteNetworkModel>>
                downstream.emit(openPositionsSnapshot(initPayload, fastQuotes))
            }

            21 -> {
                if (value is SupportMenuItem) {
                    downstream.emit(value)
                }
            }

            // Emits the first result whose permission is Camera and ignores later matches; if no
            // result matches, nothing is emitted.
            22 -> {
                (value as List<PermissionResult>).firstOrNull { it.permission == CameraKind.Camera }?.let {
                    downstream.emit(it)
                }
            }

            23 -> {
                (value as List<PermissionResult>).firstOrNull { it.permission == CameraKind.WriteExternalStorage }?.let {
                    downstream.emit(it)
                }
            }

            24 -> {
                downstream.emit(UserId((value as User).id))
            }

            25 -> {
                downstream.emit((value as TradingStore).entries())
            }

            26 -> {
                val trailingUpdate = value as TradingStore
                // A missing entity emits null rather than being skipped. Otherwise the stored
                // fields are rebuilt into a trailing stop, with points narrowed by toInt and
                // extreme converted to BigDecimal.
                val data = (trailingUpdate.query(StoreQuery(trailingUpdate, 1)).value as TrailingStopEntity?)?.let { stop ->
                    TrailingStop(
                        accountId = AccountId(stop.accountServer, stop.login),
                        tradeOrder = stop.tradeOrder,
                        points = stop.points.toInt(),
                        extreme = BigDecimal(stop.extreme),
                        activated = stop.activated,
                    )
                }
                downstream.emit(data)
            }

            27 -> {
                if (value is Message2) {
                    downstream.emit(value)
                }
            }

            28 -> {
                downstream.emit((value as Message2).response)
            }

            else -> {
                // Every unlisted mode, negative values included, forwards only close-trade
                // responses and drops everything else.
                if (value is CloseTradeResponse) {
                    downstream.emit(value)
                }
            }
        }
    }
}
