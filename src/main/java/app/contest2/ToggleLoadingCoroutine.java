/*
 * Applies one of three repository updates for the contest details model. Kind 0 sends the reload
 * signal, kind 1 stores TasksState(false), and other kinds store TasksState(true). invoke runs a
 * fresh instance of the same kind at once. Each branch finishes without suspending and returns
 * Unit.INSTANCE.
 */
package app.contest2;

import app.tasks2.TasksState;
import app.ui2.ActionSender;

import continuations.Resumable;
import coroutines.SuspendBlock;
import flows.ValueFlow;
import functions.QuadFunction;
import intrinsics.SuspendState;
import results.ResultChecks;

import kotlin.Unit;

public final class ToggleLoadingCoroutine extends SuspendBlock implements QuadFunction {
    public final int kind;
    public final ContestDetailsModel model;

    public ToggleLoadingCoroutine(ContestDetailsModel model, Resumable continuation, int kind) {
        super(4, continuation);
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object prevState, Object nextState, Object unit, Object continuation) {
        // Kinds other than 0 and 1 map to 2, which invokeSuspend handles in its default branch.
        int kind = this.kind;
        Resumable resumable = (Resumable) continuation;
        switch (kind) {
            case 0:
                return new ToggleLoadingCoroutine(model, resumable, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ToggleLoadingCoroutine(model, resumable, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new ToggleLoadingCoroutine(model, resumable, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        ContestDetailsModel contestDetailsModel = this.model;
        switch (i) {
            case 0:
                SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Sends on reloadSignal with a null payload.
                ActionSender.send(contestDetailsModel.repository.reloadSignal, null, 3);
                return Unit.INSTANCE;
            case 1:
                SuspendState coroutineSingletons2 = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                ValueFlow stateFlow = contestDetailsModel.repository.tasksState;
                // retry until the loading flag is swapped in atomically
                while (true) {
                    Object value = stateFlow.getValue();
                    ((TasksState) value).getClass();
                    // compareAndSet succeeds only if no other writer replaced the value since
                    // getValue. Otherwise the loop reads the value again before retrying.
                    if (stateFlow.compareAndSet(value, new TasksState(false))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                SuspendState coroutineSingletons3 = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                ValueFlow stateFlow2 = contestDetailsModel.repository.tasksState;
                while (true) {
                    Object value2 = stateFlow2.getValue();
                    ((TasksState) value2).getClass();
                    // Same loop as kind 1, but it stores true.
                    if (stateFlow2.compareAndSet(value2, new TasksState(true))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
