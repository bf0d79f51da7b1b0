package app.transfer.ui;

import f80.a0_2;

/**
 * Singleton property reference to selectSourceIntent; a non-TransferViewModel2 argument to get
 * throws ClassCastException.
 */
public final class SelectSourceProperty extends a0_2 {
    public static final SelectSourceProperty INSTANCE = new SelectSourceProperty(TransferViewModel2.class, "selectSource", "getSelectSource()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferViewModel2) obj).selectSourceIntent;
    }

    public SelectSourceProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
