/*
 * Reflective property handle for TransferViewModel2.changeSource. The shared INSTANCE carries the
 * owner, the name and the getter signature, and get returns the view model's changeSourceIntent.
 */
package app.transfer.ui;

import f80.a0_2;

public final class ChangeSourceProperty extends a0_2 {
    public static final ChangeSourceProperty INSTANCE = new ChangeSourceProperty(TransferViewModel2.class, "changeSource", "getChangeSource()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferViewModel2) obj).changeSourceIntent;
    }

    public ChangeSourceProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
