/*
 * A coroutine body that requests focus on the captured FocusRequester. create copies the navigator
 * into a fresh instance for the given continuation, invoke starts that copy immediately with Unit,
 * and invokeSuspend does the work. Every variant performs the same focus request.
 */
package app.globalsearch;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.focus.FocusRequester;
import app.results.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int variant;

    public final FocusRequester navigator;

    public NavigatorSuspendLambda(FocusRequester navigator, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object value,
                                     Continuation continuation) {
        // Variants 0 to 3 carry over unchanged; any other value, including negative ones, becomes
        // 4 in the copy.
        switch (variant) {
            case 0:
                return new NavigatorSuspendLambda(this.navigator, continuation, 0);
            case 1:
                return new NavigatorSuspendLambda(this.navigator, continuation, 1);
            case 2:
                return new NavigatorSuspendLambda(this.navigator, continuation, 2);
            case 3:
                return new NavigatorSuspendLambda(this.navigator, continuation, 3);
            default:
                return new NavigatorSuspendLambda(this.navigator, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object p1,
                               Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // A new instance is created per call, so this one is never modified. The returned value is
        // whatever invokeSuspend returns, which is Unit because the body has no suspension point.
        return ((NavigatorSuspendLambda) this.create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any focus request is made.
        ResultUtils.throwOnFailure(result);

        FocusRequester.requestFocus(this.navigator);
        return Unit.INSTANCE;
    }
}
