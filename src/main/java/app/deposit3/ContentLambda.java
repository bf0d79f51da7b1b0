/*
 * Supplies the composable bodies for the wallet screen's slots as one Function3. invoke reads
 * kind, casts its arguments to an item scope, a composer and an Integer of change flags, and then
 * renders either a load-error state or a "show all" row. Each of these is wired to an intent field
 * taken from screen. When composer.T returns false, it calls composer.W() instead of rendering.
 */
package app.deposit3;

import kotlin.Unit;

// Content slots of the wallet screen: 0 is the amounts load error, 1 the deposits "show all" row,
// any other value the withdrawals "show all" row
public final class ContentLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final WalletIntents screen;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // kind is fixed at construction, so each instance always renders the same slot.
        switch (kind) {
            case 0:
                {
                    c2.n_2 composer = (c2.n_2) composerArg;
                    // changedArg must be an Integer; anything else throws ClassCastException.
                    int changed = (Integer) changedArg;
                    // The second argument is true unless the masked bits 0x11 equal exactly 16.
                    // For example, changed 16 gives 16 & 0x11 = 16, so it is false, while changed
                    // 17 gives 17, so it is true.
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        FinanceScreens.LoadErrorState(0, composer, screen.retryAmountsIntent, null);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    k1.d_2 itemScope = (k1.d_2) scope;
                    c2.n_2 composer = (c2.n_2) composerArg;
                    int changed = (Integer) changedArg;
                    // When neither bit 2 nor bit 4 is set, the flags are completed from
                    // composer.g(itemScope): bit 4 is added if it returns true, and bit 2
                    // otherwise.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(itemScope) ? 4 : 2;
                    }
                    // With changed 0 and g true, changed becomes 4, and 4 & 0x13 = 0, so the
                    // argument is true; changed 18 gives 18 & 0x13 = 18 and so false.
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // Unlike slot 0, this slot uses scope, both in the flag check and to
                        // derive the row's modifier.
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.lazy.a_2.b(itemScope);
                        FinanceScreens.ShowAllRow(0, composer, screen.openDepositListIntent, modifier);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    k1.d_2 itemScope = (k1.d_2) scope;
                    c2.n_2 composer = (c2.n_2) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(itemScope) ? 4 : 2;
                    }
                    // Same flag handling as slot 1; only the intent passed to the row differs.
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.lazy.a_2.b(itemScope);
                        FinanceScreens.ShowAllRow(0, composer, screen.openWithdrawalListIntent, modifier);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The argument order is screen then kind, the reverse of the field order.
     */
    public ContentLambda(WalletIntents screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }
}
