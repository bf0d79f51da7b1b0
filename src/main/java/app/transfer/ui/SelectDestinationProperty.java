package app.transfer.ui;

import f80.a0_2;

/**
 * Singleton property reference; get returns selectDestinationIntent of the TransferViewModel2
 * passed in, cast without checks.
 */
public final class SelectDestinationProperty extends a0_2 {
    public static final SelectDestinationProperty INSTANCE = new SelectDestinationProperty(TransferViewModel2.class, "selectDestination", "getSelectDestination()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferViewModel2) obj).selectDestinationIntent;
    }

    public SelectDestinationProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
