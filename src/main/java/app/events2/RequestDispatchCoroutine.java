/*
 * Sends one fixed debug action through the view model's bridge on each invocation, with the action
 * chosen by the id given at construction. invoke ignores its first three arguments. It builds a
 * new instance for the same view model and continuation, then runs invokeSuspend at once, which
 * sends the action and returns Unit.
 */
package app.events2;

import debugpanel.DebugAction;
import functions.QuadFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Takes four arguments, three values and a continuation, matching the arity 4 passed to the
 * superclass.
 */
public final class RequestDispatchCoroutine extends SuspendLambda implements QuadFunction {
    public final int id;

    public final PushSettingsViewModel host;

    public RequestDispatchCoroutine(PushSettingsViewModel pushSettingsViewModel, Continuation continuation, int id) {
        super(4, continuation);;
        this.id = id;
        this.host = pushSettingsViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object unit, Object continuation) {
        // Ids 0 to 3 are copied as they are. Any other id, negative ones included, is rebuilt as
        // 4, which sends SessionTokensRequested.
        switch (id) {
            case 0:
                return new RequestDispatchCoroutine(this.host, (Continuation) continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new RequestDispatchCoroutine(this.host, (Continuation) continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new RequestDispatchCoroutine(this.host, (Continuation) continuation, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new RequestDispatchCoroutine(this.host, (Continuation) continuation, 3).invokeSuspend(Unit.INSTANCE);
            default:
                return new RequestDispatchCoroutine(this.host, (Continuation) continuation, 4).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int id = this.id;
        PushSettingsViewModel viewModel = this.host;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (id) {
            case 0:
                // Rethrows a failed result before sending, so nothing reaches the bridge on
                // failure; invoke passes Unit, which never fails.
                ResultKt.throwOnFailure(result);
                viewModel.bridge.send(DebugAction.NewYearContestRequested);
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                viewModel.bridge.send(DebugAction.CloseDebugPanel);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                viewModel.bridge.send(DebugAction.FeaturesRequested);
                break;
            case 3:
                ResultKt.throwOnFailure(result);
                viewModel.bridge.send(DebugAction.EnvironmentRequested);
                break;
            default:
                ResultKt.throwOnFailure(result);
                viewModel.bridge.send(DebugAction.SessionTokensRequested);
                break;
        }
        // Returns Unit directly, so a call never suspends.
        return Unit.INSTANCE;
    }
}
