/*
 * Zero-argument action that first sets the shared selectedState to false, then passes the stored
 * AccountItem to onSelect and returns Unit. Every kind takes these same steps.
 */
package app.account.ui;

import app.account5.AccountItem;

import app.task.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FavoriteToggleAction implements Function0 {
    public final AccountItem item;
    public final Function1 onSelect;
    public final MutableState2 selectedState;
    public final int kind;

    public FavoriteToggleAction(Function1 onSelect, AccountItem item,
                                MutableState2 selectedState, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.item = item;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MutableState2 mutableState = selectedState;
                // Because the state is reset before the callback runs, onSelect already sees it as
                // false. A null selectedState or onSelect throws NullPointerException.
                Boolean bool = false;
                mutableState.setValue(bool);
                Function1 callback = onSelect;
                AccountItem item = this.item;
                callback.invoke(item);
                return Unit.INSTANCE;
            default:
                mutableState = selectedState;
                bool = false;
                mutableState.setValue(bool);
                callback = onSelect;
                item = this.item;
                callback.invoke(item);
                return Unit.INSTANCE;
        }
    }
}
