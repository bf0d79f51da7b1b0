/*
 * Provides the five startup effects that CalculatorViewModel launches through collectEffect, one
 * for each caseIndex. Each instance carries only the view model and its case. invoke makes a fresh
 * copy bound to the given continuation and runs that copy. Most cases return a FlowOperator that
 * pairs a source flow with a handler. Cases 1 and 2 route values into
 * CalculatorStateUpdateCoroutine, which writes them into the shared state.
 */
package app.limits;

import app.coroutine2.MultiStateContinuation;
import app.copier.ScreenContentLambda;
import app.ralvovo.ActionCoroutine;
import app.feature.ProfileData;
import app.flowutil.FlowUtilsKt;
import app.profile.settings.FlowOperator;
import app.trading.MappedFlow2;

import reflection.ArityChecks;

import flow.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CalculatorStartCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final CalculatorViewModel calculator;
    /**
     * Selects the branch in create, invoke and invokeSuspend; any value other than 0 to 3 takes
     * the default branch.
     */
    public final int caseIndex;

    public CalculatorStartCoroutine(int caseIndex, CalculatorViewModel calculatorViewModel, Continuation continuation) {
        super(1, continuation);
        this.caseIndex = caseIndex;
        this.calculator = calculatorViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies keep their caseIndex, except out-of-range ones: caseIndex 9 yields a copy with
        // caseIndex 4, which then behaves exactly like case 4.
        switch (this.caseIndex) {
            case 0:
                return new CalculatorStartCoroutine(0, this.calculator, continuation);
            case 1:
                return new CalculatorStartCoroutine(1, this.calculator, continuation);
            case 2:
                return new CalculatorStartCoroutine(2, this.calculator, continuation);
            case 3:
                return new CalculatorStartCoroutine(3, this.calculator, continuation);
            default:
                return new CalculatorStartCoroutine(4, this.calculator, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts the argument to a Continuation, creates a fresh copy bound to it and
        // starts that copy with Unit, so this instance itself is never run.
        switch (this.caseIndex) {
            case 0:
                return ((CalculatorStartCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CalculatorStartCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CalculatorStartCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CalculatorStartCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CalculatorStartCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        CalculatorViewModel calculatorViewModel = this.calculator;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure passed in as the resume value before anything is built.
                ResultUtils.throwOnFailure(obj);
                // Watches the repository for config.symbol and pairs the transformed stream with a
                // MultiStateContinuation on the view model.
                return new FlowOperator(15, FlowUtilsKt.transform(calculatorViewModel.repository.observeSymbol(calculatorViewModel.config.symbol), new ProfileData(2, null, 25)), new MultiStateContinuation(calculatorViewModel, null, 4));
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // tracker.titleState feeds CalculatorStateUpdateCoroutine case 0, which casts each
                // value to Money and writes its amount into state.
                return new FlowOperator(15, calculatorViewModel.tracker.titleState, new CalculatorStateUpdateCoroutine(0, calculatorViewModel, null));
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Transformed state, collected by LimitsCollector case 0, feeds
                // CalculatorStateUpdateCoroutine case 1, which stores each value as Restrictions.
                return new FlowOperator(15, FlowUtils.collectLatest(FlowUtilsKt.transform(calculatorViewModel.state, new ProfileData(2, null, 26)), new LimitsCollector(0, calculatorViewModel, null)), new CalculatorStateUpdateCoroutine(1, calculatorViewModel, null));
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = calculatorViewModel.state;
                ScreenContentLambda screenContentLambda = new ScreenContentLambda(27);
                ArityChecks.check(2, screenContentLambda);
                // Unlike the other cases, this pipeline is returned without a FlowOperator
                // wrapper.
                return FlowUtils.collectLatest(FlowUtils.transformState(mutableStateFlow, FlowUtils.defaultMapper, screenContentLambda), new LimitsCollector(1, calculatorViewModel, null));
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return new FlowOperator(15, new MappedFlow2(FlowUtilsKt.asSharedFlow(FlowUtilsKt.transform(calculatorViewModel.state, new ProfileData(2, null, 27))), 6), new ActionCoroutine(calculatorViewModel, null, 13));
        }
    }
}
