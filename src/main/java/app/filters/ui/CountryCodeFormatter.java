/*
 * One-argument functions bound to an account category. Kinds 0 and 1 both return the loadState of
 * that category's entry in a TraderViewState's traderStates map. Any other kind returns whether
 * its argument is that same category.
 */
package app.filters.ui;

import app.collections.DefaultDispatchers;
import app.ralvovo.model.AccountItem;

import kotlin.jvm.functions.Function1;

public final class CountryCodeFormatter implements Function1 {
    public final int kind;
    /**
     * Used both as the map key for the state lookups and as the value to compare against.
     */
    public final AccountItem account;

    public CountryCodeFormatter(AccountItem accountItem, int i) {
        this.kind = i;
        this.account = accountItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        AccountItem accountItem = this.account;
        switch (i) {
            case 0:
                TraderViewState state = (TraderViewState) obj;
                return ((TraderCategoryState) DefaultDispatchers.mapGet(state.traderStates, accountItem)).loadState;
            case 1:
                TraderViewState state2 = (TraderViewState) obj;
                return ((TraderCategoryState) DefaultDispatchers.mapGet(state2.traderStates, accountItem)).loadState;
            default:
                // A reference comparison, so it is true only when the argument is the very
                // instance that was bound.
                return Boolean.valueOf((AccountItem) obj == accountItem);
        }
    }
}
