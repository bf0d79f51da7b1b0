/*
 * Three ViewState reducers share one SuspendLambda class, chosen by kind. invoke takes the current
 * ViewState, a List and a continuation, and builds a fresh instance of the same kind holding the
 * first two. It then runs invokeSuspend at once with Unit. FeatureStore uses kind 0 for
 * combinedState, 1 for rateFlow and 2 for eventChannel.
 */
package app.feature;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StateUpdateSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the fresh instance only; the instance created in FeatureStore leaves both
     * null.
     */
    public ViewState state;
    public List items;
    /**
     * 0 and 1 pick their branch; any other value uses the default branch.
     */
    public final int kind;

    public StateUpdateSuspend(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ViewState viewState = (ViewState) obj;
                List list = (List) obj2;
                StateUpdateSuspend stateUpdateSuspend = new StateUpdateSuspend(3, (Continuation) obj3, 0);
                stateUpdateSuspend.state = viewState;
                stateUpdateSuspend.items = list;
                Unit unit = Unit.INSTANCE;
                return stateUpdateSuspend.invokeSuspend(unit);
            case 1:
                ViewState viewState2 = (ViewState) obj;
                List list2 = (List) obj2;
                StateUpdateSuspend stateUpdateSuspend2 = new StateUpdateSuspend(3, (Continuation) obj3, 1);
                stateUpdateSuspend2.state = viewState2;
                stateUpdateSuspend2.items = list2;
                Unit unit2 = Unit.INSTANCE;
                return stateUpdateSuspend2.invokeSuspend(unit2);
            default:
                ViewState viewState3 = (ViewState) obj;
                List list3 = (List) obj2;
                StateUpdateSuspend stateUpdateSuspend3 = new StateUpdateSuspend(3, (Continuation) obj3, 2);
                stateUpdateSuspend3.state = viewState3;
                stateUpdateSuspend3.items = list3;
                Unit unit3 = Unit.INSTANCE;
                return stateUpdateSuspend3.invokeSuspend(unit3);
        }
    }

    // Each branch copies the state, replacing only the field left out of the default mask.
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                List list = this.items;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // With Unit as input this never throws; a failed Result passed in would be
                // rethrown.
                ResultKt.throwOnFailure(obj);
                Collection collection = (Collection) list;
                // Mask 1048319 is 2^20−1 minus 256, clearing only bit 8, so only the ninth
                // argument after the state is taken: false for a null or empty list, true for a
                // one-item list.
                return ViewState.copy$default(this.state, null, null, null, null, null, null, null, false, !(collection == null || collection.isEmpty()), null, null, null, false, null, null, null, false, false, null, 1048319);
            case 1:
                List list2 = this.items;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // 1040383 is 2^20−1 minus 8192, clearing only bit 13, so the list goes into the
                // fourteenth slot; a null list stores null there.
                return ViewState.copy$default(this.state, null, null, null, null, null, null, null, false, false, null, null, null, false, list2, null, null, false, false, null, 1040383);
            default:
                List list3 = this.items;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // 1032191 is 2^20−1 minus 16384, clearing only bit 14, so the list goes into the
                // fifteenth slot.
                return ViewState.copy$default(this.state, null, null, null, null, null, null, null, false, false, null, null, null, false, null, list3, null, false, false, null, 1032191);
        }
    }
}
