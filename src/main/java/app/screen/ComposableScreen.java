/*
 * Picks one of four screen composables by a fixed screenId and acts as a two-argument function
 * that takes a composer object and an int of flags. Each branch tests the flags first, then either
 * calls its screen between d0 and q or calls W instead.
 */
package app.screen;

import app.deposit3.FinanceScreens;
import app.deposit4.DepositScreens;
import app.state7.TransferComposables;
import app.transfer.ui.TransferScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableScreen implements Function2 {
    /**
     * Set once at construction. The values 0, 1 and 2 pick their own screens, and every other
     * value, negatives included, takes the default branch.
     */
    public final int screenId;

    public ComposableScreen(int screenId) {
        this.screenId = screenId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        // Only bits 0 and 1 of the flags matter. For example, flags 2 give T the arguments 0 and
        // false, and flags 3 give 1 and true.
        int intValue = ((Number) obj2).intValue();
        switch (this.screenId) {
            case 0:
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    composer.d0(-623814651);
                    FinanceScreens.FinanceViewModelRoute(null, composer, 1);
                    composer.q(false);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    composer.d0(877392948);
                    // Cases 1 and 2 both call a method named TransferScreen, but on two different
                    // classes.
                    TransferComposables.TransferScreen(null, composer, 1);
                    composer.q(false);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    composer.d0(-1097493938);
                    TransferScreens.TransferScreen(null, composer, 1);
                    composer.q(false);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    composer.d0(-609570141);
                    DepositScreens.bindScreen(null, composer, 1);
                    composer.q(false);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
        }
    }
}
