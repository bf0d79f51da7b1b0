/*
 * Property reference for navigateBackIntent: INSTANCE passes StatisticsIntentFactories, the name
 * and the getter descriptor to PropertyReference, and get casts the receiver and returns that
 * field.
 */
package app.ralvovo;

import properties.PropertyReference;

public final class NavigateBackProperty extends PropertyReference {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(StatisticsIntentFactories.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((StatisticsIntentFactories) obj).navigateBackIntent;
    }
}
