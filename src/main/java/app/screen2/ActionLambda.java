/*
 * Composable two-argument callback that draws one pending-order view from the stored PendingOrder
 * and Modifier. Mode 0 draws PendingOrderScreen.Content and any other mode draws
 * TraderDetailsSections.investorTabBar. Each call casts its first argument to Composer and returns
 * Unit.a.
 */
package app.screen2;

import app.chart.model.PendingOrder;
import app.profile2.TraderDetailsSections;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ActionLambda implements Function2 {

    public final int mode;

    public final PendingOrder state;

    public final Modifier callback;

    public ActionLambda(PendingOrder pendingOrder, Modifier modifier, int i, int i2) {
        this.mode = i2;
        this.state = pendingOrder;
        this.callback = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The mode is final, so one instance renders the same composable on every recomposition.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked; androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1) is passed regardless of
                // its value.
                PendingOrderScreen.Content(this.state, this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Handles arguments the same way as mode 0: the Integer is again only checked for
                // null.
                TraderDetailsSections.investorTabBar(this.state, this.callback, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.a;
        }
    }
}
