/*
 * Applies values produced by the view model's pipelines, with one behaviour for each caseIndex.
 * Cases 0 and 1 receive a Money or a Restrictions value from the FlowOperators built by
 * CalculatorStartCoroutine cases 1 and 2. They merge that value into the shared LimitsState with a
 * compare-and-set retry loop. Case 2 receives the debounced LimitsState from CalculatorViewModel
 * and does not touch the state. Instead it builds a ChartConfiguration from that state and the
 * config, and passes it with a repository loader to g1_2.c. The value arrives through create and
 * is kept in latestValue until invokeSuspend reads it.
 */
package app.limits;

import androidx.glance.appwidget.protobuf.g1_2;

import app.chart.model.ChartConfiguration;
import app.chart.model.Restrictions;
import app.common.util.NumericFieldKt;
import app.sync.work.SignalsSource;
import app.sync.work.SignalsSuspendLambda;

import loading.ComponentInfo;

import currency2.Money;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import events.ScreenLoader;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CalculatorStateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalculatorViewModel calculator;
    public final int caseIndex;
    /**
     * The first lambda argument, saved by create; its runtime type depends on caseIndex, and
     * invokeSuspend casts it to match.
     */
    public Object latestValue;

    public CalculatorStateUpdateCoroutine(int i, CalculatorViewModel calculatorViewModel, Continuation continuation) {
        // Arity 2: the emitted value and the continuation.
        super(2, continuation);
        this.caseIndex = i;
        this.calculator = calculatorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch copies the case, the view model and the value onto a new instance; any index
        // other than 0 or 1 becomes case 2.
        switch (this.caseIndex) {
            case 0:
                CalculatorStateUpdateCoroutine calculatorStateUpdateCoroutine = new CalculatorStateUpdateCoroutine(0, this.calculator, continuation);
                calculatorStateUpdateCoroutine.latestValue = obj;
                return calculatorStateUpdateCoroutine;
            case 1:
                CalculatorStateUpdateCoroutine calculatorStateUpdateCoroutine2 = new CalculatorStateUpdateCoroutine(1, this.calculator, continuation);
                calculatorStateUpdateCoroutine2.latestValue = obj;
                return calculatorStateUpdateCoroutine2;
            default:
                CalculatorStateUpdateCoroutine calculatorStateUpdateCoroutine3 = new CalculatorStateUpdateCoroutine(2, this.calculator, continuation);
                calculatorStateUpdateCoroutine3.latestValue = obj;
                return calculatorStateUpdateCoroutine3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The per-case casts run before create, so a value of the wrong type fails here with
        // ClassCastException rather than later in invokeSuspend.
        switch (this.caseIndex) {
            case 0:
                return ((CalculatorStateUpdateCoroutine) create((Money) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CalculatorStateUpdateCoroutine) create((Restrictions) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CalculatorStateUpdateCoroutine) create((LimitsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        CalculatorViewModel calculatorViewModel = this.calculator;
        switch (i) {
            case 0:
                Money money = (Money) this.latestValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = calculatorViewModel.state;
                // If another writer replaced the state between getValue and compareAndSet, the
                // swap fails and the copy is rebuilt from the newer value, so that writer's
                // changes are kept. The loop exits only after a successful swap.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    LimitsState limitsState = (LimitsState) value;
                    // The money's amount is stored as a BigDecimal via toBigDecimal.
                    if (!mutableStateFlow.compareAndSet(value, LimitsState.copy(limitsState, null, null, null, null, null, null, false, null, null, null, null, money.amount.toBigDecimal(), null, null, null, 258047))) {
                    } else {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                Restrictions restrictions = (Restrictions) this.latestValue;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow2 = calculatorViewModel.state;
                // Same retry loop, this time storing the received Restrictions.
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    LimitsState limitsState3 = (LimitsState) value2;
                    if (!mutableStateFlow2.compareAndSet(value2, LimitsState.copy(limitsState3, null, null, null, null, null, null, false, null, null, restrictions, null, null, null, null, null, 261119))) {
                    } else {
                        return Unit.INSTANCE;
                    }
                }
            default:
                LimitsState limitsState5 = (LimitsState) this.latestValue;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                SignalsSource signalsSource = calculatorViewModel.repository;
                // getClass() dereferences repository, so a null repository fails here with a
                // NullPointerException before the loader is built.
                signalsSource.getClass();
                ScreenLoader screenLoader = ComponentInfo.createLoader(signalsSource, new SignalsSuspendLambda(signalsSource, null, 2));
                // The opening price stays null when the state has none and is otherwise parsed
                // with parseDecimalOrZero; the volume is always parsed. Symbol and direction come
                // from config, and the other fields come from the state snapshot.
                g1_2.c(screenLoader, new ChartConfiguration(limitsState5.type, calculatorViewModel.config.symbol, limitsState5.active, limitsState5.truePrice, calculatorViewModel.config.direction, limitsState5.tradeOpeningPrice != null ? NumericFieldKt.parseDecimalOrZero(limitsState5.tradeOpeningPrice) : null, NumericFieldKt.parseDecimalOrZero(limitsState5.tradeVolume), limitsState5.accountId, limitsState5.order), null, 6);
                return Unit.INSTANCE;
        }
    }
}
