/*
 * Routes each value from an upstream flow to a downstream collector, with the integer kind fixed
 * at construction choosing what happens to it. Some kinds filter by type or by a condition, some
 * map the value to a derived result, and some replace it with Unit as a plain signal. The class
 * holds no state beyond its two constructor fields, so each emit call is independent. Values that
 * pass are forwarded in arrival order, and emit suspends until the downstream collector accepts
 * them.
 */
package app.actions

import app.account5.Account2
import app.accounttypes.Selector
import app.accounttypes.SettingToggle
import app.accounttypes.SettingsDefaults
import app.auth5.ActiveSession
import app.auth5.LogicResult
import app.chart.model.Instrument3
import app.common.util.toTextFieldValue
import app.config3.AnalyticsTracker
import app.config3.SettingKey
import app.copy.config.CopyLimit
import app.ralvovo.model.StopOrderType
import app.form3.FormElement
import app.form3.InputValue
import app.form3.SuccessResult
import app.model.Message2
import app.network.model.CryptoDetails
import app.trading.WebSocketConstants
import app.trading.model.BaseCabinet
import app.trading.model.Cabinet
import app.trading.model.CabinetLimits
import com.garmetor.common.websocket.data.entity.ReadyNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared collector for several flow operators; [kind] selects which mapping or filter
 * is applied before a value is passed on to [downstream].
 */
class CollectorSwitch(private val downstream: FlowCollector<Any?>, private val kind: Int) :
    FlowCollector<Any?> {
    /**
     * The kind is checked on every call. Branches using an `as` cast throw ClassCastException on
     * any other type, while branches using an `is` check quietly drop it.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { value as Account2
                val kind = value.kind
                downstream.emit(kind) }
            // Kinds 1 and 27 apply the same take-profit filter, and kinds 2 and 28 the same
            // stop-loss filter.
            1 -> { if ((value as CopyLimit).type == StopOrderType.TakeProfit) downstream.emit(value) }
            2 -> { if ((value as CopyLimit).type == StopOrderType.StopLoss) downstream.emit(value) }
            // Only a negative index is dropped: (-1, cabinet) is skipped and (0, cabinet) passes.
            // The whole pair is forwarded, not just the cabinet.
            3 -> { val (index, toCabinet) = value as Pair<Int, BaseCabinet>
            if (index >= 0) downstream.emit(value) }
            4 -> { value as Map<SettingKey<*>, *>
                // An empty map yields true, because all over no values is true. A value that is
                // not a Boolean throws on the cast.
                val result = value.values.all { it as Boolean }
                downstream.emit(result) }
            5 -> { if (value is Cabinet) downstream.emit(value) }
            6 -> { if (value is CabinetLimits) downstream.emit(value) }
            7 -> { val (index, value1) = value as Pair<Int, CabinetLimits>
                // The pair passes only once the index reaches the threshold. With
                // appUsageStreakDays 3, indices 0 to 2 are dropped and 3 onward are emitted; kinds
                // 8 and 10 follow the same rule with their own counts.
                if (index < value1.appUsageStreakDays) return
                downstream.emit(value) }
            8 -> { val (index, value1) = value as Pair<Int, Cabinet>
                if (index < value1.tradesOpeningInDemoModeCount) return
                downstream.emit(value) }
            9 -> { if (value is Cabinet) downstream.emit(value) }
            10 -> { val (index, value1) = value as Pair<Int, Cabinet>
                if (index < value1.analyticsReadingCount) return
                downstream.emit(value) }
            11 -> { if (value is BaseCabinet) downstream.emit(value) }
            12 -> { val (index, value1) = value as Pair<Int, CabinetLimits>
                if (index >= 0) downstream.emit(value) }
            13 -> { if (value is BaseCabinet) downstream.emit(value) }
            14 -> { if (value is CryptoDetails) downstream.emit(value) }
            15 -> { value as FormElement
            // Elements that are not a SuccessResult, or whose result is null, are dropped.
            val result = (value as? SuccessResult)?.result
            if (result != null) {
                downstream.emit(result)
            }}
            16 -> { if (value is InputValue) downstream.emit(value)
            }
            17 -> { value as AnalyticsTracker
                val settings = value.settings
                // Each default item is rebuilt from the stored settings. A toggle with no stored
                // key falls back to defaultValue(), and a selector whose stored value matches none
                // of its available options falls back to defaultSelected(). The list keeps the
                // order and size of settingsItems.
                val updatedItems = SettingsDefaults.settingsItems.map { setting ->
                    when (setting) {
                        is SettingToggle -> {
                            val isChecked = settings[SettingKey<Boolean>(setting.key)] ?: setting.defaultValue()
                            setting.withToggled(isChecked)
                        }
                        is Selector -> {
                            val selected = setting.available
                                .find { it.value == settings[SettingKey<String>(setting.key)] }
                                ?: setting.defaultSelected()
                            setting.withSelected(selected)
                        }
                    }
                }
                downstream.emit(updatedItems) }
            // The first element is discarded, and the second and third are re-paired.
            18 -> { value as Triple<*, TradingInitNetworkModel, Map<String?, Any?>>
            val trading = value.second
            val result = Pair(trading, value.third)
                downstream.emit(result) }
            19 -> { value as Pair<*, *>
            // Uses equals, so (1, 1) is dropped and (1, 2) is forwarded.
            if (value.first != value.second) {
                downstream.emit(value)
            }}
            20 -> { value as Pair<Boolean, Boolean>
                // Only (false, true) gets through; the other three combinations return early.
                if (value.first || !value.second) return
                downstream.emit(value) }
            21 -> { value as ReadyNetworkModel
                // The model's contents are ignored; it only signals readiness.
                downstream.emit(Unit) }
            22 -> { val tracker = value as AnalyticsTracker
            val settings = tracker.settings
            // A missing key yields an empty string rather than null.
            val result = settings[WebSocketConstants.SELECTED_INSTRUMENTS_PERIOD_KEY] ?: ""
                downstream.emit(result) }
            // Kinds 23 and 24 turn each pair into a Unit tick.
            23 -> { value as Pair<*, *>
                downstream.emit(Unit) }
            24 -> { value as Pair<*, *>
                downstream.emit(Unit) }
            25 -> { if (value is Message2) downstream.emit(value) }
            26 -> { value as Instrument3
                val limit = value.minTradeVolume
                // This shadows the incoming value with the text field form of minTradeVolume.
                val value = limit.toTextFieldValue()
                downstream.emit(value) }
            27 -> { if ((value as CopyLimit).type == StopOrderType.TakeProfit) {
                downstream.emit(value)
            } }
            28 -> { if ((value as CopyLimit).type == StopOrderType.StopLoss) {
                downstream.emit(value)
            } }
            else -> { value as LogicResult
                // The else branch covers any kind outside 0 to 28, including negative ones. It
                // emits true for an ActiveSession and false for any other LogicResult.
                val middle = value is ActiveSession
                downstream.emit(middle)
            }
        }
    }
}
