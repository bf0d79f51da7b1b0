/*
 * A no-argument callback that wraps a BalanceModeSetter in an AccountModeContent and passes it to
 * the scope holder's dispatch, then returns Unit. The kind field picks the variant: 0 builds the
 * setter with kind 0 and uses the one-argument AccountModeContent constructor, and any other value
 * builds the setter with kind 1 and uses the two-argument constructor.
 */
package app.account.ui2;

import app.account.ui.AccountModeContent;
import app.account4.AccountViewModel;
import app.flow.transform.CoroutineScopeHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalanceModeAction implements Function0 {
    public final int kind;
    public final CoroutineScopeHolder scope;
    public final boolean enabled;
    public final AccountViewModel viewModel;

    public BalanceModeAction(CoroutineScopeHolder scope, boolean enabled, AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BalanceModeSetter action = new BalanceModeSetter(this.enabled, this.viewModel, 0);
                AccountModeContent content = new AccountModeContent(action);
                this.scope.dispatch(content);
                return Unit.INSTANCE;
            }
            default: {
                // The setter gets kind 1, so this branch leads to AccountMode.Demo, while kind 0
                // above leads to AccountMode.Copy.
                BalanceModeSetter action = new BalanceModeSetter(this.enabled, this.viewModel, 1);
                AccountModeContent content = new AccountModeContent(action, (byte) 0);
                this.scope.dispatch(content);
                return Unit.INSTANCE;
            }
        }
    }
}
