/*
 * Completion callback that cancels a coroutine scope. FlowStepResult attaches one to each job it
 * launches, so the scope is cancelled when that job ends. Each instance holds one scope and an
 * index, and it does the same work whatever the index is.
 */
package app.screen;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.state.Coroutines;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Cancels the scope once the job it is attached to completes. */
public final class CentOption implements Function1 {

    /**
     * Set by the creator and not range-checked. Values outside 0 to 17 are accepted too, because
     * every value reaches the same cancel call.
     */
    public final int index;

    /**
     * Scope that invoke cancels. When FlowStepResult creates the handler, this is the scope the
     * watched job was launched in.
     */
    public final CoroutineScope scope;

    public CentOption(CoroutineScope scope, int index) {
        this.index = index;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object cause) {
        // Every case, and the code after the switch for any other index, does the same thing. It
        // casts the argument to Throwable, which throws ClassCastException for a non-null value of
        // another type, and then cancels the scope. The index therefore never changes the outcome.
        switch (index) {
            case 0:
                cause = (Throwable)cause;
                // The completion cause is not passed on. The scope is cancelled the same way
                // whether the job finished normally, failed or was cancelled.
                Coroutines.cancel(scope, null);
                // Unit.INSTANCE is the non-null value a Kotlin function type returns when it has
                // no meaningful result.
                return Unit.INSTANCE;
            case 1:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 2:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 3:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 4:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 5:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 6:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 7:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 8:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 9:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 10:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 11:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 12:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 13:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 14:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 15:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 16:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
            case 17:
                cause = (Throwable)cause;
                Coroutines.cancel(scope, null);
                return Unit.INSTANCE;
        }
        // Reached for any index not listed above, such as -1 or 18, and behaves exactly like the
        // numbered cases.
        cause = (Throwable)cause;
        Coroutines.cancel(scope, null);
        return Unit.INSTANCE;
    }
}
