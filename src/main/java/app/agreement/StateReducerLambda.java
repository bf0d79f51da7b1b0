/*
 * Three reducers, picked by caseId, that each turn a ContentViewState into a new one. invoke takes
 * the state, a Unit and a continuation, stores the state in a fresh instance of arity 3 and runs
 * invokeSuspend directly. The bodies never suspend and return the new state rather than Unit. Each
 * result comes from ContentViewState.copy$default, whose last argument is a mask that decides
 * which of the passed values are used.
 */
package app.agreement;

import app.functions.ComposableContent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateReducerLambda extends SuspendLambda implements ComposableContent {
    // selects which of the merged lambda bodies runs
    public final int caseId;
    /**
     * Input state for invokeSuspend, set by invoke on the fresh instance before it runs. If it is
     * null, cases 0 and 1 throw NullPointerException when they read its fields.
     */
    public ContentViewState state;

    public StateReducerLambda(int i, Continuation continuation, int i2) {
        // The arity comes from the caller; invoke always passes 3.
        super(i, continuation);
        this.caseId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseId;
        ContentViewState contentViewState = (ContentViewState) obj;
        Unit unit = (Unit) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                StateReducerLambda stateReducerLambda = new StateReducerLambda(3, continuation, 0);
                stateReducerLambda.state = contentViewState;
                return stateReducerLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                StateReducerLambda stateReducerLambda2 = new StateReducerLambda(3, continuation, 1);
                stateReducerLambda2.state = contentViewState;
                return stateReducerLambda2.invokeSuspend(Unit.INSTANCE);
            default:
                StateReducerLambda stateReducerLambda3 = new StateReducerLambda(3, continuation, 2);
                stateReducerLambda3.state = contentViewState;
                return stateReducerLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                ContentViewState contentViewState = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                DeliveryInformation deliveryInformation = null;
                // Example: when swapFreeStatus is null the value passed on stays null; otherwise
                // it is a DeliveryInformation with a null first value and YesNoUnknown.Unknown.
                if (contentViewState.swapFreeStatus != null) {
                    YesNoUnknown yesNoUnknown = YesNoUnknown.Unknown;
                    deliveryInformation = new DeliveryInformation(null, yesNoUnknown);
                }
                return ContentViewState.copy$default(contentViewState, null, deliveryInformation, null, false, null, false, false, 59);
            case 1:
                ContentViewState contentViewState2 = this.state;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Passes the negation of the current conditionsConfirmed, so true yields false and
                // false yields true, together with mask 127.
                return ContentViewState.copy$default(contentViewState2, null, null, null, false, null, false, !contentViewState2.conditionsConfirmed, 127);
            default:
                ContentViewState contentViewState3 = this.state;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Passes true in the sixth value slot and null or false in every other slot, with
                // mask 191.
                return ContentViewState.copy$default(contentViewState3, null, null, null, false, null, true, false, 191);
        }
    }
}
