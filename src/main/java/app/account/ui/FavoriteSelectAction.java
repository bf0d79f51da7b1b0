/*
 * Zero-argument action that passes the stored AccountItem to the stored onSelect callback and
 * returns Unit. Both switch branches take the same steps, so kind doesn't change the outcome.
 */
package app.account.ui;

import app.account5.AccountItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FavoriteSelectAction implements Function0 {
    /**
     * Captured at construction, so every call sends the same item.
     */
    public final AccountItem item;
    public final Function1 onSelect;
    public final int kind;

    public FavoriteSelectAction(Function1 onSelect, AccountItem item, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Function1 callback = onSelect;
                AccountItem item = this.item;
                callback.invoke(item);
                return unit;
            default:
                callback = onSelect;
                item = this.item;
                callback.invoke(item);
                return unit;
        }
    }
}
