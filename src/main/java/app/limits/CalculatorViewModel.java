/*
 * Holds the limits calculator's LimitsState in one MutableStateFlow and exposes mutators that
 * rewrite it. The constructor builds the initial state from LimitsConfigParams and passes the
 * symbol to CabinetComposables.dispatchAction on the repository's events. It then launches
 * background work in config.coroutineScope: five CalculatorStartCoroutine cases through
 * collectEffect, plus a debounced pipeline that hands stable state to
 * CalculatorStateUpdateCoroutine case 2. Every mutator uses the same compare-and-set retry loop on
 * state, so updates from the UI and from the effects are not lost to one another. getResult only
 * reads the state.
 */
package app.limits;

import app.account4.AccountViewModel;
import app.auth.remote.MultiStateSuspendLambda;
import app.chart.model.InstrumentKey;
import app.chart.model.OrderSnapshot;
import app.chart.model.StopKind;
import app.chart.model.TradeOrder;
import app.chart.model.ValueKind;
import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import app.coroutine.state.Delay;
import app.copy.ActionFunction;
import app.duration.TimeUnit2;
import app.feature.ProfileData;
import app.flowutil.FlowUtilsKt;
import app.profile.settings.FlowOperator;
import app.sync.work.SignalsSource;
import app.ui2.CabinetComposables;

import cache.model.AccountId;
import cache.model.Symbol;

import flow.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import java.math.BigDecimal;

public final class CalculatorViewModel {
    /**
     * Every mutator and every launched effect reads or writes this flow.
     */
    public final MutableStateFlow state;
    /**
     * The same instance as state, not a copy, so it sees every write made through state.
     */
    public final MutableStateFlow readOnlyState;
    public final AccountViewModel tracker;
    public final LimitsConfigParams config;
    public final SignalsSource repository;

    public CalculatorViewModel(LimitsConfigParams config, SignalsSource repository, AccountViewModel tracker) {
        this.config = config;
        this.repository = repository;
        this.tracker = tracker;
        String group = config.group;
        ChartData chartData = config.initialPrice;
        // A missing initial price falls back to the placeholder and makes PriceChange the initial
        // value kind; a supplied price makes the kind Price.
        if (chartData == null) {
            chartData = CalculatorDefaults.placeholder;
        }
        ChartData chartData2 = chartData;
        StopKind stopKind = config.type;
        OrderSnapshot orderSnapshot = config.initialTradeMode;
        ChartData chartData3 = config.initialTradeVolume;
        boolean z = config.active;
        ValueKind valueKind = config.initialPrice != null ? ValueKind.Price : ValueKind.PriceChange;
        AccountId accountId = config.accountId;
        TradeOrder order = config.order;
        ChartData chartData4 = config.initialTradeOpeningPrice;
        // The one ZERO instance seeds several BigDecimal fields and the initial text field value,
        // while margin starts as the placeholder.
        BigDecimal bigDecimal = BigDecimal.ZERO;
        MutableStateFlow mutableStateFlow = FlowUtils.createState(new LimitsState(CalculatorDefaults.placeholder, NumericFieldKt.toTextFieldValue(bigDecimal), chartData2, stopKind, orderSnapshot, chartData3, chartData4, z, valueKind, bigDecimal, null, InputMode.Calculation, bigDecimal, accountId, order, bigDecimal, bigDecimal, bigDecimal));
        this.state = mutableStateFlow;
        this.readOnlyState = mutableStateFlow;
        // The InstrumentKey is sent only when both accountId and group are present, otherwise
        // null; Integer.parseInt throws NumberFormatException if accountId.server is not a decimal
        // integer.
        CabinetComposables.dispatchAction(repository.events, new Symbol(config.symbol), (accountId == null || group == null) ? null : new InstrumentKey(Integer.parseInt(accountId.server), group), null, 12);
        // Effects start only after state is assigned, because each pipeline reads this.state; all
        // of them run in config.coroutineScope.
        collectEffect(new CalculatorStartCoroutine(0, this, null));
        collectEffect(new CalculatorStartCoroutine(1, this, null));
        collectEffect(new CalculatorStartCoroutine(2, this, null));
        // Persist the state once it has been stable for one second.
        FlowUtils.launchIn(new FlowOperator(15, FlowUtils.debounce(FlowUtils.transformState(this.readOnlyState, new ActionFunction(2), FlowUtils.defaultFilter), Delay.after(kotlin.time.b_2.e(1, TimeUnit2.SECONDS))), new CalculatorStateUpdateCoroutine(2, this, null)), config.coroutineScope);
        collectEffect(new CalculatorStartCoroutine(3, this, null));
        collectEffect(new CalculatorStartCoroutine(4, this, null));
    }

    /**
     * Launches the given effect in config.coroutineScope, driven by a transform of state through
     * collectLatest and MultiStateSuspendLambda; no handle to the launch is kept.
     */
    public final void collectEffect(Function1 function1) {
        FlowUtils.launchIn(FlowUtils.collectLatest(FlowUtilsKt.transform(this.state, new ProfileData(2, null, 28)), new MultiStateSuspendLambda(function1, null)), this.config.coroutineScope);
    }

    /**
     * Steps the field named by valueKind down by priceChangeStep: PriceChange edits priceChange
     * and Price edits price, each parsed, reduced and turned back into text. For example, price
     * 1.50 with step 0.25 becomes 1.25. Any other kind changes neither field but is still recorded
     * as the current value kind.
     */
    public final void decrementValue(ValueKind valueKind) {
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            LimitsState limitsState = (LimitsState) value;
            if (mutableStateFlow.compareAndSet(value, LimitsState.copy(limitsState, null, valueKind == ValueKind.PriceChange ? NumericFieldKt.toTextFieldValue(NumericFieldKt.parseDecimalOrZero(limitsState.priceChange).subtract(limitsState.priceChangeStep)) : limitsState.priceChange, valueKind == ValueKind.Price ? NumericFieldKt.toTextFieldValue(NumericFieldKt.parseDecimalOrZero(limitsState.price).subtract(limitsState.priceChangeStep)) : limitsState.price, null, null, null, false, valueKind, null, null, null, null, null, null, null, 261881))) {
                break;
            }
        }
    }

    /**
     * Returns truePrice while the state's active flag is set, otherwise null.
     */
    public final BigDecimal getResult() {
        MutableStateFlow mutableStateFlow = this.state;
        BigDecimal bigDecimal = ((LimitsState) mutableStateFlow.getValue()).truePrice;
        if (((LimitsState) mutableStateFlow.getValue()).active) {
            return bigDecimal;
        }
        return null;
    }

    /**
     * Clears the state's boolean flag that showLoading sets.
     */
    public final void hideLoading() {
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (!mutableStateFlow.compareAndSet(value, LimitsState.copy((LimitsState) value, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 262015))) {
            } else {
                return;
            }
        }
    }

    /**
     * Mirror of decrementValue that adds priceChangeStep instead; for example, priceChange 2 with
     * step 0.5 becomes 2.5.
     */
    public final void incrementValue(ValueKind valueKind) {
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            LimitsState limitsState = (LimitsState) value;
            if (mutableStateFlow.compareAndSet(value, LimitsState.copy(limitsState, null, valueKind == ValueKind.PriceChange ? NumericFieldKt.toTextFieldValue(NumericFieldKt.parseDecimalOrZero(limitsState.priceChange).add(limitsState.priceChangeStep)) : limitsState.priceChange, valueKind == ValueKind.Price ? NumericFieldKt.toTextFieldValue(NumericFieldKt.parseDecimalOrZero(limitsState.price).add(limitsState.priceChangeStep)) : limitsState.price, null, null, null, false, valueKind, null, null, null, null, null, null, null, 261881))) {
                break;
            }
        }
    }

    /**
     * Replaces the input mode, switching between Calculation and Input.
     */
    public final void setInputMode(InputMode inputMode) {
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value, LimitsState.copy((LimitsState) value, null, null, null, null, null, null, false, null, null, null, inputMode, null, null, null, null, 260095))) {
                break;
            }
        }
    }

    /**
     * Replaces the state's OrderSnapshot.
     */
    public final void setSnapshot(OrderSnapshot orderSnapshot) {
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value, LimitsState.copy((LimitsState) value, null, null, null, orderSnapshot, null, null, false, null, null, null, null, null, null, null, null, 262127))) {
                break;
            }
        }
    }

    /**
     * Replaces the trade opening price, which the debounced ChartConfiguration later parses.
     */
    public final void setTradeOpeningPrice(ChartData chartData) {
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value, LimitsState.copy((LimitsState) value, null, null, null, null, chartData, null, false, null, null, null, null, null, null, null, null, 262111))) {
                break;
            }
        }
    }

    /**
     * Replaces the trade volume, which the debounced ChartConfiguration later parses.
     */
    public final void setTradeVolume(ChartData chartData) {
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value, LimitsState.copy((LimitsState) value, null, null, null, null, null, chartData, false, null, null, null, null, null, null, null, null, 262079))) {
                break;
            }
        }
    }

    /**
     * Stores chartData into margin, priceChange or price according to valueKind, and records that
     * kind; for example, setValue(x, Margin) replaces only margin. Unlike increment and decrement,
     * the value is stored as given, without parsing.
     */
    public final void setValue(ChartData chartData, ValueKind valueKind) {
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            LimitsState limitsState = (LimitsState) value;
            if (mutableStateFlow.compareAndSet(value, LimitsState.copy(limitsState, valueKind == ValueKind.Margin ? chartData : limitsState.margin, valueKind == ValueKind.PriceChange ? chartData : limitsState.priceChange, valueKind == ValueKind.Price ? chartData : limitsState.price, null, null, null, false, valueKind, null, null, null, null, null, null, null, 261880))) {
                break;
            }
        }
    }

    /**
     * Sets the boolean flag that hideLoading clears, using the same retry loop.
     */
    public final void showLoading() {
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (!mutableStateFlow.compareAndSet(value, LimitsState.copy((LimitsState) value, null, null, null, null, null, null, true, null, null, null, null, null, null, null, null, 262015))) {
            } else {
                return;
            }
        }
    }
}
