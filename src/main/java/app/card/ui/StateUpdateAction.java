/*
 * Reacts to a previous and a current view state with a four-argument suspend lambda whose work
 * depends on the variant set at construction. invoke builds a fresh copy bound to the given
 * completion, stores the previous state for variant 0 or the current state otherwise, and runs its
 * body at once with Unit. The body reads only that stored state and the CardScreenViewModel, has
 * no suspension point and returns Unit; its effects are actions and requests sent to the view
 * model.
 */
package app.card.ui;

import analytics.AboutModelCompanion;

import app.camera2.CardValidator;

import kotlin.jvm.functions.Function4;

import app.feature.ItemsActionFactory;

import app.finance.CardMethod;

import app.form3.FieldId2;

import app.form3.Form;

import app.form3.InputValue;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Variant 0 offers the saved card methods when more than one is available;
 * any other variant sends the form fields and starts the deposit when there are no field errors.
 */
public final class StateUpdateAction extends SuspendLambda implements m_2 {
    /**
     * Set by invoke on the fresh copy before invokeSuspend runs; the body uses it with no null
     * check.
     */
    public ViewState state;
    public final int variant;
    public final CardScreenViewModel store;

    public StateUpdateAction(int variant, CardScreenViewModel store, kotlin.coroutines.Continuation completion) {
        // Arity 4 matches invoke's parameters: previous state, current state, a Unit argument and
        // the continuation.
        super(4, completion);
        this.variant = variant;
        this.store = store;
    }

    @Override
    public final Object invoke(Object previous, Object current, Object unit, Object continuation) {
        int variant = this.variant;
        ViewState previousState = (ViewState) previous;
        ViewState currentState = (ViewState) current;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        // Any non-zero variant becomes 1 in the copy, which invokeSuspend handles in its default
        // branch, so the copy does the same work as this instance.
        switch (variant) {
            case 0: {
                StateUpdateAction action = new StateUpdateAction(0, this.store, completion);
                action.state = previousState;
                // The copy, not this instance, carries the state, so this instance stays reusable
                // for later pairs of states.
                return action.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                StateUpdateAction action = new StateUpdateAction(1, this.store, completion);
                action.state = currentState;
                return action.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        CardScreenViewModel store = this.store;
        switch (variant) {
            case 0: {
                ViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resumption result before any state is read.
                kotlin.ResultKt.throwOnFailure(result);
                List savedCardMethods = state.savedCardMethods;
                // Null, zero or one saved method sends nothing; for example two saved methods with
                // one selected send an ItemsActionFactory action, while a single saved method does
                // not.
                if (savedCardMethods != null && savedCardMethods.size() > 1) {
                    CardMethod selectedCardMethod = state.selectedCardMethod;
                    // With no selected method nothing is sent, however many methods are saved.
                    if (selectedCardMethod != null) {
                        List methods = state.savedCardMethods;
                        store.sendAction(new ItemsActionFactory(methods, selectedCardMethod, 1));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Any bank card field error stops the whole step: no fields are dispatched, no
                // analytics event is sent and submit is not called.
                if (state.bankCardFieldErrors.isEmpty()) {
                    // Takes the current form snapshot from the state flow, runs it through
                    // CardValidator.maskCardFields and forwards each field id and value to the
                    // view model as a new InputValue, in list order.
                    for (Pair pair : (List<Pair>) CardValidator.maskCardFields((Form) store.feature.machine.form.stateFlow.getValue())) {
                        String fieldId = ((FieldId2) pair.getFirst()).value;
                        String input = ((InputValue) pair.getSecond()).value;
                        store.dispatchRequest(fieldId, new InputValue(input));
                    }
                    // Sent only after every field has been dispatched, and before submit starts.
                    store.scope.send(new AboutModelCompanion("af_deposit_request"));
                    CardScreenViewModel.submit(store);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
