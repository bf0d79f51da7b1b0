/*
 * Wraps a no-argument callback so it can be stored and passed as a Function0. invoke runs the
 * delegate once and returns Unit, discarding whatever the delegate returned.
 * LifecycleEffectFunction creates one with kind 3 around its onResume callback.
 */
package app.ui.more;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    /**
     * A tag chosen by the creator. Every branch of invoke does the same thing, including the
     * default for values outside 0 to 13, so behaviour does not depend on it.
     */
    public final int kind;
    /**
     * Called on every invoke; a null delegate makes invoke throw NullPointerException.
     */
    public final Function0 delegate;

    public DelegatingAction(final Function0 delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Whatever the kind, the delegate runs exactly once per invoke and Unit is returned.
        switch (this.kind) {
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 3:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 2:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 1:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 0:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 4:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 5:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 6:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 7:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 8:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 9:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 10:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 11:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 12:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 13:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
