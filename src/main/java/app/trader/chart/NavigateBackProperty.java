package app.trader.chart;

import app.reflect.PropertyReference;

/**
 * Property reference to QuateVelIntents.navigateBack, used to select that intent's flow in
 * the view model.
 */
public final class NavigateBackProperty extends PropertyReference {
    public static final NavigateBackProperty instance = new NavigateBackProperty(QuateVelIntents.class, "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((QuateVelIntents) receiver).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
