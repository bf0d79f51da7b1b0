/*
 * Describes the navigateBack field of NavigateBackIntentFactory as a property reference.
 * RoomViewModel passes the shared navigateBackReference instance to observeIntent, and get reads
 * that field from whatever receiver it is given.
 */
package app.chat4;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {

    public static final NavigateBackProperty navigateBackReference = new NavigateBackProperty(
        NavigateBackIntentFactory.class,
        "navigateBack",
        "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;",
        0
    );

    @Override
    public final Object get(Object receiver) {
        // Throws ClassCastException if the receiver is not a NavigateBackIntentFactory.
        return ((NavigateBackIntentFactory) receiver).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
