/*
 * Writes one fixed value into a ViewModelState's stateFlow, as a suspend lambda taking a scope and
 * a continuation. invoke builds a fresh instance through create and runs it at once with Unit.a.
 * invokeSuspend then rethrows a failed resume result and loops on stateFlow.n(current, value)
 * until n returns true. All branches of each method behave the same; caseIndex only picks which
 * copy runs. Nothing in the body suspends, so a call ends with Unit.a or a thrown exception.
 */
package app.screen;

import app.state2.ViewModelState;
import jb0.z1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Arity 2 matches Function2: obj is the coroutine scope and obj2 the continuation.
 */
public final class StateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set at construction and passed unchanged into each new instance; the loop never derives it
     * from the current state.
     */
    public final Object value;
    public final ViewModelState viewModel;
    /**
     * create turns any value outside 0 to 13 into 14, so every instance it builds carries an index
     * from 0 to 14.
     */
    public final int caseIndex;

    /**
     * super(2, continuation) declares the two-parameter arity; the parameters come in a different
     * order from the fields, with the index last.
     */
    public StateUpdateLambda(ViewModelState viewModel, Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.viewModel = viewModel;
        this.value = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                // Case 0 keeps index 0, and cases 1 to 13 below likewise keep their own index.
                StateUpdateLambda subState = new StateUpdateLambda(this.viewModel, this.value, continuation, 0);
                return subState;
            case 1:
                StateUpdateLambda subState2 = new StateUpdateLambda(this.viewModel, this.value, continuation, 1);
                return subState2;
            case 2:
                StateUpdateLambda subState3 = new StateUpdateLambda(this.viewModel, this.value, continuation, 2);
                return subState3;
            case 3:
                StateUpdateLambda subState4 = new StateUpdateLambda(this.viewModel, this.value, continuation, 3);
                return subState4;
            case 4:
                StateUpdateLambda subState5 = new StateUpdateLambda(this.viewModel, this.value, continuation, 4);
                return subState5;
            case 5:
                StateUpdateLambda subState6 = new StateUpdateLambda(this.viewModel, this.value, continuation, 5);
                return subState6;
            case 6:
                StateUpdateLambda subState7 = new StateUpdateLambda(this.viewModel, this.value, continuation, 6);
                return subState7;
            case 7:
                StateUpdateLambda subState8 = new StateUpdateLambda(this.viewModel, this.value, continuation, 7);
                return subState8;
            case 8:
                StateUpdateLambda subState9 = new StateUpdateLambda(this.viewModel, this.value, continuation, 8);
                return subState9;
            case 9:
                StateUpdateLambda subState10 = new StateUpdateLambda(this.viewModel, this.value, continuation, 9);
                return subState10;
            case 10:
                StateUpdateLambda subState11 = new StateUpdateLambda(this.viewModel, this.value, continuation, 10);
                return subState11;
            case 11:
                StateUpdateLambda subState12 = new StateUpdateLambda(this.viewModel, this.value, continuation, 11);
                return subState12;
            case 12:
                StateUpdateLambda subState13 = new StateUpdateLambda(this.viewModel, this.value, continuation, 12);
                return subState13;
            case 13:
                StateUpdateLambda subState14 = new StateUpdateLambda(this.viewModel, this.value, continuation, 13);
                return subState14;
            default:
                // Any other index, such as 14, 99 or -1, becomes 14 here, and all of them then
                // take invokeSuspend's default branch.
                StateUpdateLambda subState15 = new StateUpdateLambda(this.viewModel, this.value, continuation, 14);
                return subState15;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts come before the switch, so a wrong scope or continuation type throws
        // ClassCastException whatever the index.
        int i = this.caseIndex;
        gb0.b0_2 coroutineScope = (gb0.b0_2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // The fresh instance from create runs the body, not this one, with Unit.a as the
                // resume value; its Unit.a or its exception is passed straight back.
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 1:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 2:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 3:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 4:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 5:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 6:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 7:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 8:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 9:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 10:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 11:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 12:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            case 13:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
            default:
                return ((StateUpdateLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
        }
    }

    // Every case replaces the state flow's value by compare-and-set, retrying until it succeeds.
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                // Rethrows when obj carries a failure; the Unit.a that invoke passes goes through
                // unchanged.
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                // The reference is read once per call and reused on every retry.
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    // Read again on each try, so n always gets the latest current value.
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                // Reached only after n has returned true.
                return Unit.a;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                // stateFlow comes from the view model given to the constructor, which create
                // passes on to each new instance.
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                // When n returns true at once, the body makes exactly one getValue call and one n
                // call.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    // If n returns false, the loop reads the value again and calls n with the new
                    // current and the same newValue.
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                // newValue may be null; it reaches n unchanged.
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                // The loop has no retry limit; it ends only when n returns true or throws.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
            case 6: {
                // throwOnFailure comes first, so a failed resume never reaches the state write.
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
            case 7: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                // Returns Unit.a and never COROUTINE_SUSPENDED, since no call here suspends.
                return Unit.a;
            }
            case 8: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                // The value read into current is not returned; callers get only Unit.a.
                return Unit.a;
            }
            case 9: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                // A newValue equal to the current value still goes through the same loop and n
                // call.
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
            case 10: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                // Index 10 runs the same steps as case 0.
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
            case 11: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
            case 12: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
            case 13: {
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                // Index 13 is the last one create keeps as given.
                return Unit.a;
            }
            default: {
                // Runs for index 14, the value create gives every index above 13 or below 0.
                ResultKt.throwOnFailure(obj);
                ViewModelState viewModel = this.viewModel;
                Object newValue = this.value;
                z1_2 stateFlow = viewModel.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.n(current, newValue));
                return Unit.a;
            }
        }
    }
}
