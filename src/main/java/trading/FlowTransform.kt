/*
 * Forwards each value from an upstream flow to downstream after filtering or converting it. The
 * branch is fixed for the collector's lifetime by caseIndex, so one class serves many separate
 * pipelines. Some branches check the value's type and silently drop anything that doesn't match.
 * Others cast the value directly, so a value of the wrong type throws ClassCastException inside
 * emit instead of being skipped. The collector keeps no state of its own, and each emit call
 * forwards at most one value.
 */
package trading

import app.auth5.ActiveSession
import app.auth5.LogicResult
import app.chart.model.ChartPeriod
import app.chart.model.Instrument3
import app.chart.model.OrderTiming
import app.common.util.toTextFieldValue
import app.config3.AnalyticsTracker
import app.history.HistoryCache
import app.model.Message2
import app.permission.CameraKind
import app.permission.PermissionResult
import app.pendingorders.PendingOrdersKeys
import app.symbols.SymbolList
import app.util.QrCodeWriter
import app.widget.profitloss.GenerationSnapshot
import app.finance.model.TransferDirection
import app.finance.model.Wallet
import app.finance.model.Card2
import com.garmetor.common.websocket.data.entity.ChartTradesOpenNetworkModel
import com.garmetor.common.websocket.data.entity.CreateTradeResponse
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.UpdateTradeResponse
import com.garmetor.core.domain.entity.ApiError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that filters or maps each value according to [caseIndex]
 * before passing it on to [downstream].
 */
class FlowTransform(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(
        value: Any?
    ) {
        // Any caseIndex not listed below, including negative values, falls through to the else
        // branch.
        when(caseIndex) {
            0 -> {
                // Type-check branches like this one pass only matching values, so the downstream
                // flow receives just that subtype.
                if(value is Message2) downstream.emit(value)
            }
            1 -> {
                // Unlike branch 0, this casts without checking, so it expects upstream to deliver
                // only Message2.
                downstream.emit((value as Message2).response)
            }
            2 -> {
                if(value is CreateTradeResponse) downstream.emit(value)
            }
            3 -> {
                if(value is Message2) downstream.emit(value)
            }
            4 -> {
                downstream.emit((value as Message2).response)
            }
            5 -> {
                if(value is TradingInstrumentNetworkModel) downstream.emit(value)
            }
            6 -> {
                val it = value as TradingInitNetworkModel
                // Emits a Pair of server and login, both converted to strings.
                downstream.emit(it.account.server.toString() to it.account.login.toString())
            }
            7 -> {
                downstream.emit((value as TradingInitNetworkModel).accountInstruments)
            }
            8 -> {
                // The cast only asserts the type; any ChartTradesOpenNetworkModel becomes a plain
                // Unit signal.
                value as ChartTradesOpenNetworkModel
                downstream.emit(Unit)
            }
            9 -> {
                // Falls back to Popular when the stored key is missing or the parser returns null.
                downstream.emit(((value as AnalyticsTracker).values[SocketErrors.tradingSortKey] as String?)
                    ?.let(QrCodeWriter::parseChartPeriod) ?: ChartPeriod.Popular)
            }
            10 -> {
                // Matches the stored string against each OrderTiming key and falls back to Today
                // when the key is absent or nothing matches.
                downstream.emit(((value as AnalyticsTracker).values[SocketErrors.tradingPeriodKey] as String?)
                        .let { param -> param?.let { restoredKey -> OrderTiming.all.find { it.key == restoredKey } } ?: OrderTiming.Today })
            }
            11 -> {
                downstream.emit((value as TradingInitNetworkModel).account.server)
            }
            12 -> {
                downstream.emit((value as TradingInitNetworkModel).account.group)
            }
            13 -> {
                // A null cache is allowed here and produces a null emission, not an exception.
                downstream.emit((value as HistoryCache?)?.paginationInfo)
            }
            14 -> {
                downstream.emit((value as HistoryCache?)?.value)
            }
            15 -> {
                downstream.emit((value as TradingInitNetworkModel).favorite)
            }
            16 -> {
                if(value is Message2) downstream.emit(value)
            }
            17 -> {
                downstream.emit((value as Message2).response)
            }
            18 -> {
                if(value is UpdateTradeResponse)  downstream.emit(value)
            }
            19 -> {
                val instrument = value as Instrument3
                // Rescales the minimum volume to the step's number of decimals before turning it
                // into field text. For example, a step with two decimals makes the text show two
                // decimals.
                downstream.emit(instrument
                        .minTradeVolume.setScale(instrument.tradeVolumeStep.scale())
                        .toTextFieldValue())
            }
            20 -> {
                val instrument = value as Instrument3
                downstream.emit(instrument
                        .minTradeVolume.setScale(instrument.tradeVolumeStep.scale())
                        .toTextFieldValue())
            }
            21 -> {
                // Passes only false and drops true.
                if(!(value as Boolean)) downstream.emit(value)
            }
            22 -> {
                // Emits null for any LogicResult that is not an ActiveSession.
                downstream.emit((value as LogicResult).let { it as? ActiveSession }?.token)
            }
            23 -> {
                // A missing key becomes an empty list. "EURUSD, ,GBPUSD" yields EURUSD and GBPUSD,
                // because entries are trimmed and blanks dropped.
                downstream.emit(
                    SymbolList(((value as AnalyticsTracker)
                        .values[PendingOrdersKeys.SYMBOLS_KEY] as String?).orEmpty()
                        .split(',').map { it.trim() }.filter { it.isNotEmpty() }))
            }
            24 -> {
                // The generic types of this cast are not checked at runtime, so a mistyped pair
                // fails only when its parts are used.
                val (init, quotes) = value as Pair<TradingInitNetworkModel, Map<String, QuoteNetworkModel>>
                downstream.emit(pendingOrdersSnapshot(init, quotes))
            }
            25 -> {
                (value as List<PermissionResult>).firstOrNull { it.permission == CameraKind.Notifications }?.state?.let { downstream.emit(it) }
            }
            // Emits nothing if no notifications entry exists or if its state is null.
            26 -> {
                downstream.emit((value as GenerationSnapshot).snapshot)
            }
            27 -> {
                downstream.emit((value as LogicResult).let { it as? ActiveSession }?.token)
            }
            28 -> {
                val error = value as Throwable
                // Drops onboarding access restriction errors and forwards every other Throwable
                // unchanged.
                if(!(error is ApiError.OnboardingAccessRestriction)) downstream.emit(value)
            }
            else -> {
                // Keeps only wallets that allow deposits and whose method is a Card2.
                downstream.emit((value as List<Wallet>).filter { it.actions.contains(TransferDirection.Deposit) && it.method is Card2 })
            }
        }
    }
}
