/*
 * Keeps the editable settings of one take-profit or stop-loss limit in a single MutableStateFlow
 * and exposes it read-only through state. Public methods only rewrite fields through update. Flows
 * started in init react to those writes: while isActive is true they copy the instrument's step
 * size, the credit balance, the limit restrictions and the calculated limit into State. Another
 * flow, not tied to isActive, sends the settled truePrice to the chart. All collection runs in
 * params.coroutineScope and ends with that scope.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.hundred
import com.garmetor.core.domain.isZero
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.pairwise
import com.garmetor.core.domain.safeDivide
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentKey
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit.Threshold
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit.Threshold.Margin
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit.Threshold.Price
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit.Threshold.PriceChange
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.ui.mapper.createCalculateLimitConfiguration
import com.garmetor.jaldalia.feature.trade.ui.mapper.createChartLimitConfiguration
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import java.math.BigDecimal
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

/**
 * Placeholder text meaning no value has been entered; State.isEmpty checks margin and price by
 * equality against this exact value.
 */
val emptyLimitFieldValue = TextFieldValue("-")

@Stable
class LimitsConfigurationEngine @Inject constructor(
    @Assisted private val params: LimitsConfigurationEngineParams,
    private val tradeModel: TradeModel,
    private val accountsModel: AccountsModel,
) {

    // The text fields hold what the user sees. The true* fields hold the last calculated result.
    // threshold records which of margin, priceChange or price the user last drove.
    @Immutable
    data class State(
        val margin: TextFieldValue = emptyLimitFieldValue,
        val priceChange: TextFieldValue = BigDecimal.ZERO.toTextFieldValue(),
        val price: TextFieldValue,
        val type: TradeLimit.Type,
        val tradeMode: ActiveTrade.Instrument.Mode,
        val tradeVolume: TextFieldValue,
        val tradeOpeningPrice: TextFieldValue? = null,
        val isActive: Boolean,
        val threshold: TradeLimit.Threshold,
        val priceChangeStep: BigDecimal = BigDecimal.ZERO,
        val restrictions: TradeLimit.Restrictions? = null,
        val mode: Mode = Mode.Calculation,
        val balance: BigDecimal = BigDecimal.ZERO,
        val accountId: AccountId? = null,
        val order: TradeOrder? = null,
        val trueMargin: BigDecimal = BigDecimal.ZERO,
        val truePriceChange: BigDecimal = BigDecimal.ZERO,
        val truePrice: BigDecimal = BigDecimal.ZERO,
    ) {
        /**
         * Evaluated on construction, so every copy recomputes it. A fresh engine with no
         * initialPrice is empty: margin and price start as "-" and priceChange starts at zero.
         */
        val isEmpty: Boolean = margin == emptyLimitFieldValue &&
                priceChange.toBigDecimal().isZero() &&
                price == emptyLimitFieldValue

        /**
         * Needs a positive step, which means the digits are known, and loaded restrictions. The
         * flags below use restrictions!! only after this is true, so it is non-null there.
         */
        private val incrementsEnabled = priceChangeStep > BigDecimal.ZERO && restrictions != null

        /**
         * Five fixed choices, 5 to 25 in steps of 5, built as BigDecimal, the type
         * setMarginPercentage takes.
         */
        val marginPercentageReplacements = listOf(5, 10, 15, 20, 25).map { BigDecimal(it) }

        /**
         * An empty state can always step up. Otherwise it needs a missing max or a current value
         * below it, so with priceChangeMax 50 and priceChange 50 the button is off.
         */
        val priceChangeIncrementEnabled = incrementsEnabled &&
                (isEmpty || restrictions!!.priceChangeMax == null ||
                        priceChange.toBigDecimal() < restrictions.priceChangeMax)
        /**
         * Unlike the maximum, priceChangeMin is compared directly, so a value equal to the minimum
         * disables stepping down.
         */
        val priceChangeDecrementEnabled = incrementsEnabled &&
                (isEmpty || priceChange.toBigDecimal() > restrictions!!.priceChangeMin)
        /**
         * Same rule as for priceChange, checked against priceMax.
         */
        val priceIncrementEnabled = incrementsEnabled &&
                (isEmpty || restrictions!!.priceMax == null ||
                        price.toBigDecimal() < restrictions.priceMax)
        /**
         * Same rule as for priceChange, checked against priceMin.
         */
        val priceDecrementEnabled = incrementsEnabled &&
                (isEmpty || price.toBigDecimal() > restrictions!!.priceMin)
    }

    // Switching from Calculation to Input copies the true values into the text fields. The reverse
    // switch leaves the fields as they are.
    enum class Mode {
        Calculation,
        Input,
    }

    // threshold starts as Price when an initialPrice is given and as PriceChange otherwise. margin
    // and priceChange keep their defaults.
    private val _state = MutableStateFlow(
        State(
            price = params.initialPrice ?: emptyLimitFieldValue,
            type = params.type,
            tradeMode = params.initialTradeMode,
            tradeVolume = params.initialTradeVolume,
            tradeOpeningPrice = params.initialTradeOpeningPrice,
            isActive = params.isActive,
            threshold = if (params.initialPrice != null) Price else PriceChange,
            accountId = params.accountId,
            order = params.order,
        )
    )

    val state: StateFlow<State> = _state

    init {
        // The InstrumentKey is built only when both accountId and group are present; otherwise
        // null is passed.
        tradeModel.fetchInstrumentDetails.start(
            params.symbol,
            if (params.accountId != null && params.group != null) {
                InstrumentKey(params.accountId.server.toInt(), params.group)
            } else null,
        )

        onActivated {
            // The step is 10 to the power of minus digits, so digits 5 gives 0.00001. Null digits
            // give zero, which turns every increment and decrement flag off.
            tradeModel.instrument(params.symbol).mapDistinctChanges { it.digits }
                .onEach { digits ->
                    _state.update {
                        it.copy(priceChangeStep = digits?.let { BigDecimal.ONE.movePointLeft(it) } ?: BigDecimal.ZERO)
                    }
                }
        }

        onActivated {
            // Mirrored so setMarginPercentage can compute the margin from it.
            accountsModel.creditBalance
                .onEach { _state.update { state -> state.copy(balance = it.value.toBigDecimal()) } }
        }

        onActivated {
            // Restrictions are requested again whenever trade mode, volume or opening price
            // changes. transformLatest drops the previous request's flow as soon as a new triple
            // arrives.
            _state
                .mapDistinctChanges { Triple(it.tradeMode, it.tradeVolume, it.tradeOpeningPrice) }
                .transformLatest {
                    emitAll(
                        tradeModel.orderLimitRestrictions(
                            TradeLimit.RestrictionsParams(
                                symbol = params.symbol,
                                direction = params.direction,
                                mode = it.first,
                                volume = it.second.toBigDecimal(),
                                openingPrice = it.third?.toBigDecimal(),
                                limitType = params.type,
                            )
                        )
                    )
                }
                .onEach { restrictions ->
                    _state.update { it.copy(restrictions = restrictions) }
                }
        }

        // Redraws the limit on the chart once the true price has settled
        state.distinctUntilChangedBy { it.truePrice }.debounce(1.seconds).onEach {
            // The chart always receives truePrice with Threshold.Price, whichever threshold the
            // user is driving. This flow is outside onActivated, so it also runs while inactive
            // and passes isActive along.
            tradeModel.createChartLimit.start(
                createChartLimitConfiguration(
                    it.truePrice,
                    it.type,
                    Threshold.Price,
                    params.symbol,
                    it.isActive,
                    params.direction,
                    it.tradeOpeningPrice?.toBigDecimal(),
                    it.tradeVolume.toBigDecimal(),
                    it.accountId,
                    it.order,
                )
            )
        }.launchIn(params.coroutineScope)

        // Writing the results back changes _state and rebuilds the configuration, but
        // mapDistinctChanges starts nothing new unless the built configuration differs.
        onActivated {
            // A new calculation starts only when the built configuration differs from the last
            // one; its result becomes the true margin, price change and price.
            _state
                .mapDistinctChanges { createCalculateLimitConfiguration(it, params.symbol, params.direction) }
                .flatMapLatest { (calculation, threshold) -> tradeModel.orderLimit(calculation, threshold) }
                .filterNotNull()
                .onEach { limit ->
                    _state.update {
                        // Null results are filtered out first, so the true values keep the last
                        // non-null calculation. flatMapLatest cancels a calculation whose
                        // configuration has already been replaced.
                        it.copy(
                            trueMargin = limit.margin,
                            truePriceChange = limit.priceChange,
                            truePrice = limit.price,
                        )
                    }
                }
        }

        // On switching to input, the fields take over the calculated values
        onActivated {
            // pairwise needs two emissions, so the mode at start alone never triggers the copy.
            // Because onActivated restarts this flow on reactivation, a mode switch made while
            // inactive is not treated as a transition.
            _state
                .mapDistinctChanges { it.mode }
                .pairwise()
                .filter { (previous, current) -> previous == Mode.Calculation && current == Mode.Input }
                .onEach {
                    _state.update { state ->
                        state.copy(
                            margin = state.trueMargin.toTextFieldValue(),
                            priceChange = state.truePriceChange.toTextFieldValue(),
                            price = state.truePrice.toTextFieldValue(),
                        )
                    }
                }
        }
    }

    // Collects the flow built by the block only while the limit is active
    private fun <T> onActivated(block: suspend () -> Flow<T>) {
        // The block is called again each time isActive becomes true. flatMapLatest cancels its
        // flow when isActive turns false, and repeated equal values do not restart it.
        _state
            .mapDistinctChanges { it.isActive }
            .flatMapLatest { isActive -> if (isActive) block() else emptyFlow() }
            .launchIn(params.coroutineScope)
    }

    // Setting isActive starts every onActivated flow; deactivate stops them.
    fun activate() {
        _state.update { it.copy(isActive = true) }
    }

    fun deactivate() {
        _state.update { it.copy(isActive = false) }
    }

    // Subtracts priceChangeStep from the field named by threshold only; price "1.23450" with step
    // 0.00001 becomes 1.23449. Margin changes neither field but still becomes the threshold.
    // Bounds are not checked here; the State flags carry them.
    fun decrement(threshold: Threshold) {
        _state.update {
            it.copy(
                priceChange = if (threshold == PriceChange) {
                    (it.priceChange.toBigDecimal() - it.priceChangeStep)
                        .toTextFieldValue()
                } else {
                    it.priceChange
                },
                price = if (threshold == Price) {
                    (it.price.toBigDecimal() - it.priceChangeStep)
                        .toTextFieldValue()
                } else {
                    it.price
                },
                threshold = threshold,
            )
        }
    }

    // The last calculated price, or null while the limit is inactive.
    val price: BigDecimal?
        get() = state.value.truePrice.takeIf { state.value.isActive }

    // Mirror of decrement that adds the step instead.
    fun increment(threshold: Threshold) {
        _state.update {
            it.copy(
                priceChange = if (threshold == PriceChange) {
                    (it.priceChange.toBigDecimal() + it.priceChangeStep)
                        .toTextFieldValue()
                } else {
                    it.priceChange
                },
                price = if (threshold == Price) {
                    (it.price.toBigDecimal() + it.priceChangeStep)
                        .toTextFieldValue()
                } else {
                    it.price
                },
                threshold = threshold,
            )
        }
    }

    // margin = balance × sign × percentage / 100, with a negative sign for StopLoss. Balance 2000,
    // StopLoss and 10 give -200. Setting threshold to Margin lets the calculation start from this
    // value.
    fun setMarginPercentage(percentage: BigDecimal) {
        _state.update {
            it.copy(
                margin = (it.balance * when (state.value.type) {
                    TradeLimit.Type.TakeProfit -> BigDecimal.ONE
                    TradeLimit.Type.StopLoss -> BigDecimal.valueOf(-1)
                } * percentage).safeDivide(hundred).toTextFieldValue(),
                threshold = Threshold.Margin,
            )
        }
    }

    // Moving from Calculation to Input triggers the copy of the true values into the fields.
    fun setMode(mode: Mode) {
        _state.update {
            it.copy(mode = mode)
        }
    }

    // This setter and the two after it change the triple watched by the restrictions flow, so each
    // one triggers a new restrictions request.
    fun setTradeMode(mode: ActiveTrade.Instrument.Mode) {
        _state.update {
            it.copy(tradeMode = mode)
        }
    }

    fun setTradeOpeningPrice(price: TextFieldValue?) {
        _state.update {
            it.copy(tradeOpeningPrice = price)
        }
    }

    fun setTradeVolume(volume: TextFieldValue) {
        _state.update {
            it.copy(tradeVolume = volume)
        }
    }

    // Replaces only the field named by threshold and makes that threshold the driving one; the
    // other fields keep their text.
    fun setValue(value: TextFieldValue, threshold: Threshold) {
        _state.update {
            it.copy(
                margin = if (threshold == Margin) {
                    value
                } else {
                    it.margin
                },
                priceChange = if (threshold == PriceChange) {
                    value
                } else {
                    it.priceChange
                },
                price = if (threshold == Price) {
                    value
                } else {
                    it.price
                },
                threshold = threshold,
            )
        }
    }
}
