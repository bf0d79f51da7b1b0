/*
 * Runs the filter screen's side effects as one suspend-lambda type whose stepIndex picks the
 * effect. invoke takes two FilterViewState values, an intent payload and a continuation, then
 * builds a fresh instance holding one of the two states and runs invokeSuspend at once, which
 * never suspends. Steps 0 and 2 to 7 publish the state's filter to the draft filter. Step 1 stores
 * it as the applied FilterState, requests a cabinet reload and closes the screen. The remaining
 * step closes the screen only when no currency selector is open.
 */
package app.ui.filter;

import kotlin.Unit;

import androidx.glance.appwidget.protobuf.g1_2;

import app.finance.TransactionsFilter;
import app.ui2.CabinetComposables;
import cache.model.CacheMode;
import jb0.z1_2;
import trader.profile.FilterState;
import trader.profile.TraderCabinetViewModel;

/**
 * Side effects of the filter screen: publishing the draft filter, applying it and navigating back.
 */
public final class FilterEffectSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Set only on the per-call copy made in invoke and null on the instance invoke is called on,
     * so invokeSuspend would throw NullPointerException if run directly on that instance.
     */
    public FilterViewState state;
    /**
     * Chooses both which state argument invoke keeps and which effect invokeSuspend runs; any
     * value outside 0 to 7 takes the default branches.
     */
    public final int stepIndex;
    public final ReferralProgramViewModel viewModel;

    public FilterEffectSuspend(ReferralProgramViewModel viewModel, kotlin.coroutines.Continuation completion, int stepIndex) {
        super(4, completion);
        this.stepIndex = stepIndex;
        this.viewModel = viewModel;
    }

    /**
     * Each call creates a new instance instead of mutating this one, so one instance can serve
     * overlapping calls. Steps 1 and default keep the first state and all others keep the second;
     * for example, called with (a, b), stepIndex 1 captures a and stepIndex 0 captures b.
     */
    @Override
    public final Object invoke(Object stateArg, Object state2Arg, Object inputArg, Object completionArg) {
        int stepIndex = this.stepIndex;
        FilterViewState first = (FilterViewState) stateArg;
        FilterViewState second = (FilterViewState) state2Arg;
        switch (stepIndex) {
            case 0: {
                // The payload is cast only to check its type: Unit here, and String in steps 2, 4
                // and 5. A payload of the wrong type throws ClassCastException before any effect
                // runs, and its value is never read.
                Unit unit = (Unit) inputArg;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
                FilterEffectSuspend copy = new FilterEffectSuspend(viewModel, completion, 0);
                copy.state = second;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                Unit unit = (Unit) inputArg;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
                FilterEffectSuspend copy = new FilterEffectSuspend(viewModel, completion, 1);
                // Step 1 applies the first state's filter, unlike the draft-publishing steps,
                // which read the second.
                copy.state = first;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                String value = (String) inputArg;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
                FilterEffectSuspend copy = new FilterEffectSuspend(viewModel, completion, 2);
                copy.state = second;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                Unit unit = (Unit) inputArg;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
                FilterEffectSuspend copy = new FilterEffectSuspend(viewModel, completion, 3);
                copy.state = second;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                String value = (String) inputArg;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
                FilterEffectSuspend copy = new FilterEffectSuspend(viewModel, completion, 4);
                copy.state = second;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                String value = (String) inputArg;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
                FilterEffectSuspend copy = new FilterEffectSuspend(viewModel, completion, 5);
                copy.state = second;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                Unit unit = (Unit) inputArg;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
                FilterEffectSuspend copy = new FilterEffectSuspend(viewModel, completion, 6);
                copy.state = second;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                Unit unit = (Unit) inputArg;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
                FilterEffectSuspend copy = new FilterEffectSuspend(viewModel, completion, 7);
                copy.state = second;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                Unit unit = (Unit) inputArg;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
                // Any stepIndex outside 0 to 7 becomes 8, which invokeSuspend also sends to its
                // default branch.
                FilterEffectSuspend copy = new FilterEffectSuspend(viewModel, completion, 8);
                copy.state = first;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Runs synchronously and always returns Unit.INSTANCE, never COROUTINE_SUSPENDED, so the
     * effect has finished by the time the call returns.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int stepIndex = this.stepIndex;
        ReferralProgramViewModel viewModel = this.viewModel;
        switch (stepIndex) {
            case 0: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows only when result is a failed Result; through invoke it
                // is always Unit.INSTANCE, so this passes.
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                // With no filter in the state, this step writes nothing to the draft filter.
                if (filter != null) {
                    // Steps 0 and 2 to 7 make this same call with the same arguments; they differ
                    // only in the payload type invoke accepted.
                    g1_2.c(viewModel.dependencies.draftFilter, filter, null, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                if (filter != null) {
                    // The applied filter and the reload go through the dependencies object, while
                    // closing the screen goes through viewModel itself.
                    TraderCabinetViewModel m = viewModel.dependencies;
                    z1_2 profileState = m.profileState;
                    // Atomically replace the applied filter
                    Object previous;
                    // Re-reads the profile state on every pass and repeats until profileState.n
                    // returns true for that read value and a new FilterState. The cast and
                    // getClass make a stored value that is not a FilterState throw
                    // ClassCastException, and a null one throw NullPointerException. The old value
                    // is otherwise dropped, since the new FilterState is built from the filter
                    // alone.
                    do {
                        Object value;
                        previous = value = profileState.getValue();
                        ((FilterState) value).getClass();
                    } while (!profileState.n(previous, new FilterState(filter)));
                    // The reload request with CacheMode.TryUseCache is sent only after the new
                    // FilterState is in place, and only when the state had a filter.
                    CabinetComposables.dispatchAction(m.cabinetFlow, null, CacheMode.TryUseCache, null, 12);
                }
                // Runs even when the filter is null, so this step closes the screen without
                // touching the profile state in that case.
                viewModel.closeScreen();
                return Unit.INSTANCE;
            }
            case 2: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                if (filter != null) {
                    g1_2.c(viewModel.dependencies.draftFilter, filter, null, 6);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                if (filter != null) {
                    g1_2.c(viewModel.dependencies.draftFilter, filter, null, 6);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                if (filter != null) {
                    g1_2.c(viewModel.dependencies.draftFilter, filter, null, 6);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                if (filter != null) {
                    g1_2.c(viewModel.dependencies.draftFilter, filter, null, 6);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                if (filter != null) {
                    g1_2.c(viewModel.dependencies.draftFilter, filter, null, 6);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                if (filter != null) {
                    g1_2.c(viewModel.dependencies.draftFilter, filter, null, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Leaves the screen only when no currency selector is open; while the selector is
                // showing, this step does nothing. A state with the selector cleared, such as the
                // one ListStateSuspend's second branch returns, lets a later call close the
                // screen.
                if (state.currencySelectorState == null) {
                    viewModel.closeScreen();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
