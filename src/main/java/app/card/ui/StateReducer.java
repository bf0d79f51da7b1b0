/*
 * Suspend reducer that combines a ViewState with a list and returns an updated copy. The kind
 * fixed at construction chooses which part of the state the list replaces. The three-argument
 * invoke builds a fresh instance holding the inputs and runs invokeSuspend on it at once, so
 * invokeSuspend itself never suspends.
 */
package app.card.ui;

import java.util.List;

import kotlin.Unit;

import collections.EmptyList;
import continuation.Continuation;
import coroutines.SuspendLambda;
import functions.ComposableContent;
import intrinsics.CoroutineSingletons;
import app.payment2.AmountField;
import results.ResultUtils;

public final class StateReducer extends SuspendLambda implements ComposableContent {
    /**
     * Selects the reduction: 0 sets a flag, 1 rewrites the amount field's list, and 2 and 3 place
     * the list into two different ViewState slots.
     */
    public final /* synthetic */ int kind;
    /**
     * Filled only on the per-call instance that invoke creates; the instance that serves as the
     * factory leaves both fields unset.
     */
    public List items;
    public ViewState state;

    public /* synthetic */ StateReducer(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    /**
     * A new instance per call keeps state and items from leaking between calls. The kind is
     * carried over, so each factory always produces the same reduction.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                StateReducer stateReducer = new StateReducer(3, (Continuation) obj3, 0);
                stateReducer.state = (ViewState) obj;
                stateReducer.items = (List) obj2;
                return stateReducer.invokeSuspend(Unit.INSTANCE);
            case 1:
                StateReducer stateReducer2 = new StateReducer(3, (Continuation) obj3, 1);
                stateReducer2.state = (ViewState) obj;
                stateReducer2.items = (List) obj2;
                return stateReducer2.invokeSuspend(Unit.INSTANCE);
            case 2:
                StateReducer stateReducer3 = new StateReducer(3, (Continuation) obj3, 2);
                stateReducer3.state = (ViewState) obj;
                stateReducer3.items = (List) obj2;
                return stateReducer3.invokeSuspend(Unit.INSTANCE);
            default:
                StateReducer stateReducer4 = new StateReducer(3, (Continuation) obj3, 3);
                stateReducer4.state = (ViewState) obj;
                stateReducer4.items = (List) obj2;
                return stateReducer4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState copy;
        switch (this.kind) {
            case 0:
                List list = this.items;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value the coroutine was resumed with is a failure, before any
                // state is read.
                ResultUtils.throwOnFailure(obj);
                // The flag is true only for a non-null, non-empty list. For example, a list of two
                // items gives true, while null or an empty list gives false. The other arguments
                // are placeholders, and the trailing number differs for each kind.
                copy = ViewState.copy(this.state, null, null, null, null, null, null, null, null, null, false, !(list == null || list.isEmpty()), null, null, false, null, null, null, null, 261119);
                return copy;
            case 1:
                List list2 = this.items;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                AmountField amountField = this.state.amount;
                // Keeps the amount and currency fields and the minimum amount, but swaps in the
                // new list, with null replaced by EmptyList. When the state has no amount, null is
                // passed in that slot instead.
                ViewState copy2 = ViewState.copy(this.state, null, null, null, null, null, amountField != null ? new AmountField(amountField.amountField, amountField.currencyField, list2 == null ? EmptyList.INSTANCE : list2, amountField.minAmount) : null, null, null, null, false, false, null, null, false, null, null, null, null, 262111);
                return copy2;
            case 2:
                List list3 = this.items;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // The list is passed unchanged, and may be null, in the sixteenth slot after the
                // state.
                copy = ViewState.copy(this.state, null, null, null, null, null, null, null, null, null, false, false, null, null, false, null, list3, null, null, 229375);
                return copy;
            default:
                List list4 = this.items;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Same as kind 2, but the list goes into the next slot and a different trailing
                // number is passed.
                copy = ViewState.copy(this.state, null, null, null, null, null, null, null, null, null, false, false, null, null, false, null, null, list4, null, 196607);
                return copy;
        }
    }
}
