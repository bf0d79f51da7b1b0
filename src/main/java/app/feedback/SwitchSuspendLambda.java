/*
 * Implements no-argument suspend functions that all finish without suspending. create builds a
 * fresh instance with arity 1 around the caller's continuation. invoke runs that new instance's
 * invokeSuspend with Unit. invokeSuspend rethrows a failed result; otherwise it returns Unit, or
 * Boolean.TRUE for id 1. Ids 0 to 3 have their own cases, and every other id shares the default
 * case.
 */
package app.feedback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Several suspend lambdas in one class; the class id picks the body that runs.
 */
public final class SwitchSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Fixed at construction. Only the values 0 to 3 have dedicated cases; any other value falls to
     * default in all three switches.
     */
    public final int $r8$classId;

    /**
     * i is the arity handed to SuspendLambda; i2 becomes the class id.
     */
    public SwitchSuspendLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.$r8$classId = i2;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                return new SwitchSuspendLambda(1, continuation, 0);
            case 1:
                return new SwitchSuspendLambda(1, continuation, 1);
            case 2:
                return new SwitchSuspendLambda(1, continuation, 2);
            case 3:
                return new SwitchSuspendLambda(1, continuation, 3);
            default:
                return new SwitchSuspendLambda(1, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return ((SwitchSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            // Id 1 discards invokeSuspend's return value and answers Boolean.TRUE directly,
            // matching what its invokeSuspend returns.
            case 1:
                ((SwitchSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            case 2:
                return ((SwitchSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SwitchSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SwitchSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.TRUE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
