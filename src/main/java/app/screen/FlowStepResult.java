/*
 * Starts one background task for a screen each time start is called. The index chosen at
 * construction picks which work runs, the task is launched on the given coroutine scope, and a
 * completion handler then cancels that same scope. Indices 0 through 17 each build an
 * InternalTransferOption from the session, sink, store and repo, carrying the same index. Any
 * other index builds a t0_2 task instead, from the repo cast to AppComponent2. The object holds
 * only final fields set in the constructor, so each call to start builds and launches a fresh task
 * object.
 */
package app.screen;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.state.Coroutines;
import app.di7.AppComponent2;
import app.registry.ViewModelRegistry;
import app.state2.StateSource;
import app.state2.ViewModelState;
import app.task.EffectHandle;
import app.trade.ui.TradeScreen;
import androidx.lifecycle.t0_2;

public final class FlowStepResult implements EffectHandle {

    /**
     * Scope every task is launched in. It is also the scope the completion handler cancels, so it
     * is cancelled once a launched job completes.
     */
    public final CoroutineScope scope;

    public final StateSource session;

    public final ViewModelState sink;

    public final ViewModelRegistry store;

    /**
     * Declared as TradeScreen and passed unchanged to InternalTransferOption. The default branch
     * of start casts it to AppComponent2, so an object that is not also an AppComponent2 makes
     * that branch throw ClassCastException.
     */
    public final TradeScreen repo;

    /**
     * Selects the branch that start takes. It is not range-checked, so any value outside 0 to 17,
     * whether negative or large, takes the default branch.
     */
    public final int index;

    /**
     * The parameter order (index, repo, sink, session, scope, store) differs from the order in
     * which the fields are declared. Callers must match this signature, not the field list.
     */
    public FlowStepResult(int index, TradeScreen repo, ViewModelState sink, StateSource session, CoroutineScope scope, ViewModelRegistry store) {
        super();
        this.index = index;
        this.scope = scope;
        this.session = session;
        this.sink = sink;
        this.store = store;
        this.repo = repo;
    }

    @Override
    public final void start() {
        // Worked case: index 5 builds InternalTransferOption(session, sink, store, repo, null, 5),
        // launches it on scope and registers a CentOption on the returned job. Index 42 falls to
        // the default branch and launches a t0_2 built with 25 instead.
        switch (index) {
            case 0:
                // Locals declared in case 0 stay in scope for the whole switch block. Cases 1 to
                // 17 therefore reassign them; redeclaring them would not compile in Java.
                StateSource session = this.session;
                ViewModelState sink = this.sink;
                ViewModelRegistry store = this.store;
                TradeScreen repo = this.repo;
                // The fifth argument is always null here, and the last repeats the switch index.
                InternalTransferOption task = new InternalTransferOption(session, sink, store, repo, null, 0);
                CoroutineScope scope = this.scope;
                // invokeOnCompletion is called on the object that launch returns, which ties the
                // handler to this job. When the job completes, the CentOption cancels the whole
                // scope.
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 0));
                return;
            case 1:
                // Same steps as case 0; only the index passed to the task changes.
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 1);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 1));
                return;
            case 2:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 2);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 2));
                return;
            case 3:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 3);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 3));
                return;
            case 4:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 4);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 4));
                return;
            case 5:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 5);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 5));
                return;
            case 6:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 6);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 6));
                return;
            case 7:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 7);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 7));
                return;
            case 8:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 8);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 8));
                return;
            case 9:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 9);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 9));
                return;
            case 10:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 10);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 10));
                return;
            case 11:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 11);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 12));
                return;
            case 12:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 12);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 13));
                return;
            case 13:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 13);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 14));
                return;
            case 14:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 14);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 15));
                return;
            case 15:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 15);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 16));
                return;
            case 16:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 16);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 17));
                return;
            case 17:
                session = this.session;
                sink = this.sink;
                store = this.store;
                repo = this.repo;
                task = new InternalTransferOption(session, sink, store, repo, null, 17);
                scope = this.scope;
                Coroutines.launch(scope, null, null, task, 3).invokeOnCompletion(new CentOption(scope, 18));
                return;
            default:
                // The cast runs first, so a repo that is not an AppComponent2 throws before any
                // task is created or launched.
                AppComponent2 component = (AppComponent2) this.repo;
                session = this.session;
                sink = this.sink;
                store = this.store;
                // Unlike cases 0 to 17, this task receives the repo cast to AppComponent2 rather
                // than as a TradeScreen. Its last argument is fixed at 25 instead of the switch
                // index.
                t0_2 lambda = new t0_2(session, sink, store, component, null, 25);
                scope = this.scope;
                // Same launch-then-cancel pattern as the numbered cases, with a handler built with
                // index 11. CentOption cancels the scope the same way for every index.
                Coroutines.launch(scope, null, null, lambda, 3).invokeOnCompletion(new CentOption(scope, 11));
                return;
        }
    }

}
