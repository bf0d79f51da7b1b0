/*
 * Suspend handler that runs when a navigation intent arrives. invoke receives two
 * AmountLabelLambda values, the Unit intent and a continuation. It builds a fresh instance with
 * the same mode and view model and runs that instance's body at once. Mode 0 serves the
 * navigate-back intent and mode 1 the confirm intent, and both finish by closing the view model.
 */
package app.navigation8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.QuadFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.ResultUtils;
import app.ui2.ActionSender;

import kotlin.Unit;

public final class NavigationEffect extends SuspendLambda implements QuadFunction {
    public final int mode;
    public final NavigationViewModel viewModel;


    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        AmountLabelLambda defaultAction;
        AmountLabelLambda action;
        Unit intent;
        Continuation continuation;
        switch (mode) {
            case 0:
                defaultAction = (AmountLabelLambda) arg1;
                action = (AmountLabelLambda) arg2;
                intent = (Unit) arg3;
                continuation = (Continuation) arg4;
            // The first three arguments are only cast; the body needs just the continuation, which
            // the new instance keeps.
            return new NavigationEffect(viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);

            default:
                defaultAction = (AmountLabelLambda) arg1;
                action = (AmountLabelLambda) arg2;
                intent = (Unit) arg3;
                continuation = (Continuation) arg4;
            return new NavigationEffect(viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }


    public NavigationEffect(NavigationViewModel navigationViewModel,
                            Continuation continuation,
                            int mode) {
        super(4, continuation);
        this.mode = mode;
        this.viewModel = navigationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result carries a failure, before any side effect takes
                // place.
                ResultUtils.throwOnFailure(result);
                // The host error is cleared first, then the view model is closed.
                viewModel.host.clearError();
                viewModel.close();
                return Unit.INSTANCE;

            default:
                 COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Confirm sends the host's stepThirteen action with null and 3, then closes. The
                // body never returns COROUTINE_SUSPENDED, so it completes in a single call.
                ActionSender.send(viewModel.host.stepThirteen, null, 3);
                viewModel.close();
                return Unit.INSTANCE;
        }
    }


}
