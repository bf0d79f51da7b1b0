/*
 * Entry point for constraint tracking: trackConstraints creates a new exception-handler holder,
 * combines it with the given scope, hands Coroutines.u a StateMachineTask carrying the app state,
 * the input and the listener, and returns the holder.
 */
package work.constraints;

import app.animation.StateMachineTask;
import app.coroutine.state.AnimatedValueNode;
import app.coroutine.state.CoroutineExceptionHandlerHolder;
import app.coroutine.state.Coroutines;
import app.common.InternalTransferOption;
import app.sync2.AppStateManager;
import app.util.Logger2;

public abstract class WorkConstraintsTracker {
    /**
     * Shared log tag; NetworkRequestCallback logs under it.
     */
    public static final String TAG = Logger2.f("WorkConstraintsTracker");
    /**
     * 1000 ms; NetworkConstraintController copies it into delayMs when constructed.
     */
    public static final long DELAY_MS = 1000;

    public static CoroutineExceptionHandlerHolder trackConstraints(AppStateManager appState, InternalTransferOption repository, AnimatedValueNode coroutineScope, ConstraintsListener listener) {
        CoroutineExceptionHandlerHolder handler = Coroutines.c();
        // The handler is added to coroutineScope before the scope is built, so the task runs under
        // the same handler that is returned.
        Coroutines.u(Coroutines.b(coroutineScope.plus(handler)), null, null, new StateMachineTask(appState, repository, listener, null, 29), 3);
        return handler;
    }
}
