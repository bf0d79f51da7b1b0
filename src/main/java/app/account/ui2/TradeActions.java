/*
 * A callback that starts work on an AccountViewModel. Kinds 0, 1 and 2 launch an AccountCoroutine
 * in the view model's scope with variants 2, 0 and 1 respectively. Any other kind passes the view
 * model's feedState to ActionSender.send instead.
 */
package app.account.ui2;

import app.account4.AccountCoroutine;
import app.account4.AccountViewModel;
import app.coroutine.scope.CoroutineScopeImpl;
import app.coroutine.state.Coroutines;
import app.ui2.ActionSender;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TradeActions implements Function0 {
    public final int kind;
    public final AccountViewModel target;

    public TradeActions(AccountViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AccountViewModel receiver = this.target;
                // The view model's scope must be a CoroutineScopeImpl, because the cast here fails
                // with ClassCastException for any other type.
                Coroutines.launch((CoroutineScopeImpl) receiver.scope, null, null, new AccountCoroutine(receiver, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                AccountViewModel receiver = this.target;
                Coroutines.launch((CoroutineScopeImpl) receiver.scope, null, null, new AccountCoroutine(receiver, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                AccountViewModel receiver = this.target;
                Coroutines.launch((CoroutineScopeImpl) receiver.scope, null, null, new AccountCoroutine(receiver, null, 1), 3);
                return Unit.INSTANCE;
            }
            default: {
                // Unlike the other branches, this one starts no coroutine and only sends through
                // the view model's feedState.
                ActionSender.send(this.target.feedState, null, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
