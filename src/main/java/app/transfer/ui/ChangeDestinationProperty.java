/*
 * Reflective property handle for TransferViewModel2.changeDestination. The shared INSTANCE carries
 * the owner class, the name and the getter signature, and get returns that view model's
 * changeDestinationIntent.
 */
package app.transfer.ui;

import f80.a0_2;

public final class ChangeDestinationProperty extends a0_2 {
    public static final ChangeDestinationProperty INSTANCE = new ChangeDestinationProperty(TransferViewModel2.class, "changeDestination", "getChangeDestination()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferViewModel2) obj).changeDestinationIntent;
    }

    public ChangeDestinationProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
