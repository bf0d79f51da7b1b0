/*
 * Zero-argument callback that dispatches its AccountItem to model.events when invoked. Both branch
 * values run the same dispatch and return Unit.
 */
package app.filters.ui;

import app.ralvovo.model.AccountItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectItemAction implements Function0 {
    public final int branch;
    public final HomeState model;
    public final AccountItem item;

    public SelectItemAction(HomeState model, AccountItem item, int branch) {
        this.branch = branch;
        this.model = model;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                {
                    AccountItem item = this.item;
                    // FilterListContent creates this with branch 0 and caches it, so one instance
                    // serves every call until model or the period changes.
                    model.events.dispatch(item);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AccountItem item = this.item;
                    model.events.dispatch(item);
                    return Unit.INSTANCE;
                }
        }
    }
}
