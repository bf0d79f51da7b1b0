/*
 * A callback that adds an account mode to the view model's selection, but only while enabled is
 * true; otherwise it does nothing and still returns Unit.
 */
package app.account.ui2;

import app.account4.AccountViewModel;
import app.account5.AccountMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalanceModeSetter implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final AccountViewModel viewModel;

    public BalanceModeSetter(boolean enabled, AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 adds AccountMode.Copy and every other kind adds AccountMode.Demo, so a kind of 5
        // behaves exactly like 1.
        switch (kind) {
            case 0: {
                if (this.enabled) {
                    AccountMode mode = AccountMode.Copy;
                    this.viewModel.addSelection(mode);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (this.enabled) {
                    AccountMode mode = AccountMode.Demo;
                    this.viewModel.addSelection(mode);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
