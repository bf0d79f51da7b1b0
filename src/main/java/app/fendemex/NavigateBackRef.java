/*
 * Its single static instance is what NewYearMockFeature.b hands to i for the navigate-back holder,
 * and get reads the field straight off the receiver.
 */
package app.fendemex;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Reference to NewYearMockIntents.navigateBack
 */
public final class NavigateBackRef extends PropertyReference1Impl {
    public static final NavigateBackRef instance = 
            new NavigateBackRef(NewYearMockIntents.class, 
                               "navigateBack", 
                               "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 
                               0);

    public NavigateBackRef(Class cls, String name, String signature, int binding) {
        super(cls, name, signature, binding);
    }

    @Override
    public Object get(Object candidate) {
        // The receiver must be a NewYearMockIntents, or the cast throws ClassCastException.
        return ((NewYearMockIntents) candidate).navigateBack;
    }
}
