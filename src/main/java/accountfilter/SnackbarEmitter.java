/*
 * Shows a fixed success snackbar from a string resource on the stored TradeStateFactory and
 * ignores all three arguments. Variant 0 reports a new primary account and then refreshes, variant
 * 1 reports a statistics reset, and any other variant reports an account deletion.
 */
package accountfilter;

import app.feedback2.SnackbarContent;
import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import lambdas.ComposableContent;

import kotlin.Unit;

public final class SnackbarEmitter implements ComposableContent {
    public final int variant;
    public final TradeStateFactory store;

    public SnackbarEmitter(TradeStateFactory tradeStateFactory, int i) {
        this.variant = i;
        this.store = tradeStateFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        TradeStateFactory tradeStateFactory = this.store;
        switch (i) {
            case 0:
                SnackbarContent snackbarContent = new SnackbarContent(StatusFilters.singleFilter(R.string.account_set_primary_success_snack_message), null, null, 62);
                tradeStateFactory.showSnackbar(snackbarContent);
                // Only the primary-account branch calls refresh, and it calls it after the
                // snackbar has been shown.
                tradeStateFactory.refresh();
                return Unit.INSTANCE;
            case 1:
                tradeStateFactory.showSnackbar(new SnackbarContent(StatusFilters.singleFilter(R.string.statistics_reset_success_snack_message), null, null, 62));
                return Unit.INSTANCE;
            default:
                SnackbarContent snackbarContent2 = new SnackbarContent(StatusFilters.singleFilter(R.string.accountActions_deleteAccount_success), null, null, 62);
                tradeStateFactory.showSnackbar(snackbarContent2);
                return Unit.INSTANCE;
        }
    }
}
