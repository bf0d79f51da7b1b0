/*
 * Turns the current ChatViewState into an updated copy, with label choosing one of eight fixed
 * transformations: labels 0 to 6, and any other value. invoke stores its first argument in a fresh
 * instance and runs invokeSuspend right away. That method never suspends; it returns the state
 * built by ChatViewState.copy, using a label-specific mask and argument values.
 */
package app.chat5;

import cache.model.UserId;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

public final class StateUpdateCoroutine extends SuspendLambda implements Function3 {
    // Selects which of the merged lambda bodies this instance runs
    public final int label;
    /**
     * Input state that invoke sets on the new instance before invokeSuspend reads it; it is not
     * final because it is assigned after construction.
     */
    public ChatViewState state;

    /**
     * invoke always passes arity 3 for Function3 and reuses its own label, so each copy runs the
     * same branch as the instance that created it.
     */
    public StateUpdateCoroutine(int arity, Continuation continuation, int label) {
        super(arity, continuation);
        this.label = label;
    }

    /**
     * The third argument is the continuation; the first must be a ChatViewState or the cast
     * throws.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.label;
        ChatViewState chatViewState = (ChatViewState) p1;
        switch (i) {
            case 0:
                // Only label 0 reads the second argument, casting it to UserId so any other type
                // throws ClassCastException; the id is not stored.
                long arg2 = ((UserId) p2).value;
                StateUpdateCoroutine targetVm = new StateUpdateCoroutine(3, (Continuation) p3, i);
                targetVm.state = chatViewState;
                return targetVm.invokeSuspend(Unit.INSTANCE);
            case 1:
                StateUpdateCoroutine coroutine = new StateUpdateCoroutine(3, (Continuation<? super ChatViewState>) p3, i);
                coroutine.state = (ChatViewState) p1;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            case 2:
                StateUpdateCoroutine coroutine2 = new StateUpdateCoroutine(3, (Continuation<? super ChatViewState>) p3, i);
                coroutine2.state = (ChatViewState) p1;
                return coroutine2.invokeSuspend(Unit.INSTANCE);
            case 3:
                StateUpdateCoroutine coroutine3 = new StateUpdateCoroutine(3, (Continuation<? super ChatViewState>) p3, i);
                coroutine3.state = (ChatViewState) p1;
                return coroutine3.invokeSuspend(Unit.INSTANCE);
            case 4:
                StateUpdateCoroutine coroutine4 = new StateUpdateCoroutine(3, (Continuation<? super ChatViewState>) p3, i);
                coroutine4.state = (ChatViewState) p1;
                return coroutine4.invokeSuspend(Unit.INSTANCE);
            case 5:
                StateUpdateCoroutine coroutine5 = new StateUpdateCoroutine(3, (Continuation<? super ChatViewState>) p3, i);
                coroutine5.state = (ChatViewState) p1;
                return coroutine5.invokeSuspend(Unit.INSTANCE);
            case 6:
                StateUpdateCoroutine coroutine6 = new StateUpdateCoroutine(3, (Continuation<? super ChatViewState>) p3, i);
                coroutine6.state = (ChatViewState) p1;
                return coroutine6.invokeSuspend(Unit.INSTANCE);
            // Default covers label 7 and any other value, with the same setup as the numbered
            // cases.
            default:
                StateUpdateCoroutine coroutine7 = new StateUpdateCoroutine(3, (Continuation<? super ChatViewState>) p3, i);
                coroutine7.state = (ChatViewState) p1;
                return coroutine7.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * throwOnFailure rethrows a failed result before any copy is made; each branch then returns
     * its copy directly.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.label;
        ChatViewState x = this.state;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Label 0 differs from labels 4 and 5 only by passing true as the eighth value
                // after the state; all three use the same mask.
                return ChatViewState.copy(x, null, null, false, false, false, false, null, true, null, null, null, null, null, false, null, null, 65407);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Labels 1, 2 and 3 pass identical values and differ only in the mask given to
                // copy.
                return ChatViewState.copy(x, null, null, false, false, false, false, null, false, null, null, null, null, null, false, null, null, 65023);
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return ChatViewState.copy(x, null, null, false, false, false, false, null, false, null, null, null, null, null, false, null, null, 61439);
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return ChatViewState.copy(x, null, null, false, false, false, false, null, false, null, null, null, null, null, false, null, null, 49151);
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Label 4 and label 5 build exactly the same copy.
                return ChatViewState.copy(x, null, null, false, false, false, false, null, false, null, null, null, null, null, false, null, null, 65407);
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return ChatViewState.copy(x, null, null, false, false, false, false, null, false, null, null, null, null, null, false, null, null, 65407);
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Label 6 shares its mask with the default branch and differs only by passing true
                // as the sixth value after the state.
                return ChatViewState.copy(x, null, null, false, false, false, true, null, false, null, null, null, null, null, false, null, null, 65503);
            default:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return ChatViewState.copy(x, null, null, false, false, false, false, null, false, null, null, null, null, null, false, null, null, 65503);
        }
    }
}
