/*
 * Runs one of four immediate actions on a DashboardViewModel as a four-argument suspend lambda,
 * with caseIndex choosing the action. Index 0 turns loading on and dispatches
 * BarCompanion.instance; 1 launches the stats loader; 2 turns loading off, resets stats and
 * updates the stats store with null; 3 launches the fallback loader. invoke uses only the
 * continuation out of its four arguments and runs a fresh instance at once. No branch suspends, so
 * each returns Unit directly.
 */
package app.dashboard;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import functions.QuadFunction;
import glance.GlanceUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import results.ResultUtils;
import screens.ScreenLoader;

public final class ToggleActionContinuation extends SuspendLambda implements QuadFunction {
    public final int caseIndex;
    public final DashboardViewModel host;

    public ToggleActionContinuation(DashboardViewModel host, Continuation continuation, int caseIndex) {
        super(4, continuation);
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.caseIndex;
        Continuation continuation = (Continuation) obj4;
        switch (i) {
            case 0:
                return new ToggleActionContinuation(host, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ToggleActionContinuation(host, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new ToggleActionContinuation(host, continuation, 2).invokeSuspend(Unit.INSTANCE);
            default:
                return new ToggleActionContinuation(host, continuation, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        DashboardViewModel viewModel = this.host;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = viewModel.loading;
                // Cases 0 and 2 are counterparts on loading: this case sets it to true before
                // dispatching, and case 2 sets it to false.
                mutableStateFlow.setValue(null, Boolean.TRUE);
                viewModel.dispatch(BarCompanion.instance);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ScreenLoader screenLoader = viewModel.statsSource.loader;
                // Uses the host's profileId with the primary stats loader; case 3 makes the same
                // call with the fallback loader.
                GlanceUtils.delayedLaunch(viewModel.profileId, screenLoader, null, 6);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow2 = viewModel.loading;
                mutableStateFlow2.setValue(null, Boolean.FALSE);
                // Stats are reset after loading is cleared, and the stats store is then updated
                // with null.
                viewModel.resetStats();
                viewModel.statsSource.source.store.update(null);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ScreenLoader screenLoader2 = viewModel.statsSource.fallbackLoader;
                GlanceUtils.delayedLaunch(viewModel.profileId, screenLoader2, null, 6);
                return unit;
        }
    }
}
