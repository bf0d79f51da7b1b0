/*
 * Suspend bodies for the navigateBack and expandChart intents of QuateVelViewModel, chosen by
 * classId. invoke ignores the old state, the new state and the Unit argument. It creates a new
 * instance with the same id tied to the given continuation and runs invokeSuspend on it. Id 0
 * sends ExpandChartEffect, and any other id finishes the view model.
 */
package app.trader.chart;

import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.functions.QuadFunction;
import app.result.ResultUtils;

import kotlin.Unit;

public final class ViewModelSuspendLambda extends SuspendLambda implements QuadFunction {

    public final int classId;

    public final QuateVelViewModel viewModel;

    public ViewModelSuspendLambda(QuateVelViewModel quateVelViewModel, Continuation continuation, int i) {
        // Arity 4 matches invoke: two states, a Unit and the continuation.
        super(4, continuation);
        this.classId = i;
        this.viewModel = quateVelViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        final int i = this.classId;
        final ProfileViewState profileViewState = (ProfileViewState) obj;
        final ProfileViewState profileViewState2 = (ProfileViewState) obj2;
        final Unit unit = (Unit) obj3;
        final Continuation continuation = (Continuation) obj4;
        switch (i) {
            case 0:
                QuateVelViewModel quateVelViewModel = this.viewModel;
                // A new instance per call gives each run its own continuation, so one handler
                // object can serve repeated intents.
                ViewModelSuspendLambda viewModelSuspendLambda = new ViewModelSuspendLambda(quateVelViewModel, continuation, 0);
                Unit unit2 = Unit.INSTANCE;
                return viewModelSuspendLambda.invokeSuspend(unit2);
            default:
                QuateVelViewModel quateVelViewModel2 = this.viewModel;
                ViewModelSuspendLambda viewModelSuspendLambda2 = new ViewModelSuspendLambda(quateVelViewModel2, continuation, 1);
                Unit unit3 = Unit.INSTANCE;
                return viewModelSuspendLambda2.invokeSuspend(unit3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final int i = this.classId;
        final QuateVelViewModel quateVelViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                quateVelViewModel.sendEffect(ExpandChartEffect.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // finish is the only effect of this id, and the body returns Unit rather than a
                // new state.
                quateVelViewModel.finish();
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
