/*
 * Converts authentication callbacks into events on shared flows. Every error is logged, turned
 * into a value on errors and then followed by Unit on done, while a success is logged and its
 * result emitted on authSuccess.
 */
package app.auth.remote;

import app.util3.EmptyCallbacks;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class BiometricAuthCallback extends EmptyCallbacks {
    public final MutableSharedFlow authSuccess;
    public final MutableSharedFlow done;
    public final MutableSharedFlow errors;
    public final MutableSharedFlow successSignal;

    public BiometricAuthCallback() {
        MutableSharedFlow errorFlow = jb0.u_2.b(3, 5, null);
        this.errors = errorFlow;
        MutableSharedFlow doneFlow = jb0.u_2.b(3, 5, null);
        this.done = doneFlow;
        MutableSharedFlow successFlow = jb0.u_2.b(3, 5, null);
        this.authSuccess = successFlow;
        // successSignal is the same flow object as authSuccess, not a separate flow, so both
        // expose the same success events.
        this.successSignal = successFlow;
    }

    @Override // app.util3.EmptyCallbacks
    public final void onError(int errorCode, CharSequence errorMessage) {
        nd0.b_2.a.b("biometric authentication error, errorCode=" + errorCode + ", errString: " + ((Object) errorMessage));
        if (errorCode == 7) {
            this.errors.tryEmit(BiometricLockout.LOCKOUT);
        } else if (errorCode == 10 || errorCode == 13) {
            this.errors.tryEmit(Copying.CANCELED);
        } else {
            // Codes other than 7, 10 and 13 carry the message text, so errorMessage must be
            // non-null on this path.
            this.errors.tryEmit(new ChangeHandlerDefault(errorMessage.toString()));
        }
        // done fires after the error value on every error path and never on success.
        this.done.tryEmit(Unit.INSTANCE);
    }

    @Override // app.util3.EmptyCallbacks
    public final void onEvent(u.q_2 authResult) {
        nd0.b_2.a.a("biometric authentication success");
        this.authSuccess.tryEmit(authResult);
    }
}
