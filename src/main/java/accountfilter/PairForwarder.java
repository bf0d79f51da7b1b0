/*
 * Binds an Account2 to a callback that takes pairs. Each AccountAction passed in is forwarded as
 * Pair(account, action), and Unit is returned. Both variants behave the same, and an argument that
 * is not an AccountAction throws ClassCastException.
 */
package accountfilter;

import app.account5.Account2;
import app.account5.AccountAction;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairForwarder implements Function1 {
    public final int variant;
    public final Function1 onAction;
    public final Account2 account;

    public PairForwarder(Function1 function1, Account2 account2, int i) {
        this.variant = i;
        this.onAction = function1;
        this.account = account2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Object it = (AccountAction) obj;
                this.onAction.invoke(new Pair<>(this.account, it));
                return Unit.INSTANCE;
            }
            default: {
                Object it = (AccountAction) obj;
                this.onAction.invoke(new Pair<>(this.account, it));
                return Unit.INSTANCE;
            }
        }
    }
}
