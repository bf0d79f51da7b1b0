/*
 * Binds an Account2 to a one-argument callback so it can be passed where a no-argument Function0
 * is expected. invoke calls the callback with the stored account and returns Unit.
 */
package accountfilter;

import app.account5.Account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountRowLambda implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Account2 account;

    public AccountRowLambda(Function1 function1, Account2 account2, int i) {
        this.variant = i;
        this.callback = function1;
        this.account = account2;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so variant does not change the behaviour.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.account);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.account);
                return Unit.INSTANCE;
        }
    }
}
