/*
 * Two-argument suspend lambda acting on a ComponentInfo by variant. Variant 0 runs with a jd0.i_2
 * receiver and calls the component's onEvent. Any other variant runs in a CoroutineScope and
 * navigates the component's stack. In that case StackCallback variant 1 supplies the new stack,
 * which is the component's initialStack. Neither branch suspends.
 */
package app.navigation9;

import app.base.ComponentInfo;

import app.ui2.StackNavigations;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ChildStackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final ComponentInfo component;

    public ChildStackCoroutine(ComponentInfo componentInfo, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.component = componentInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The variant is carried into each copy, so a restarted lambda takes the same branch as
        // the original.
        switch (this.variant) {
            case 0:
                return new ChildStackCoroutine(this.component, continuation, 0);
            default:
                return new ChildStackCoroutine(this.component, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The receiver type differs per variant. Passing the other type fails this cast.
                return ((ChildStackCoroutine) create((jd0.i_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChildStackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.component.onEvent();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // StackCallback variant 1 ignores the current list and returns initialStack, so
                // this resets the stack.
                StackNavigations.navigate((ba.b_2) this.component.navigation, new StackCallback(this.component, 1));
                return Unit.INSTANCE;
        }
    }
}
