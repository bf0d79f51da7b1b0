/*
 * Runs one of the two-factor view model's actions, picked by the kind fixed at construction. Kind
 * 0 passes the repository's task to p1_2.b, and 1 dispatches an Otp wrapping a fresh
 * SmsSentinelKey. Kind 2 dispatches DismissAction, and 3 and every other value dispatch
 * RetryAction. Each run returns Unit.
 */
package twofactor;

import app.ui2.p1_2;

import app.auth.keys.SmsSentinelKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionRunner implements Function0 {
    public final TwoFactorViewModel owner;
    public final int kind;

    public DeferredActionRunner(TwoFactorViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                p1_2.b(owner.repository.task, null, 3);
                return Unit.INSTANCE;

            case 1: {
                Otp otp = new Otp(new SmsSentinelKey());
                owner.dispatch(otp);
                return Unit.INSTANCE;
            }

            case 2:
                owner.dispatch(DismissAction.INSTANCE);
                return Unit.INSTANCE;

            case 3:
                owner.dispatch(RetryAction.INSTANCE);
                return Unit.INSTANCE;

            default:
                owner.dispatch(RetryAction.INSTANCE);
                return Unit.INSTANCE;

        }
    }
}
