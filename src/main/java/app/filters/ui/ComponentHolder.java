/*
 * Property reference that reads the stopCopyingTrader intent factory from a FilterViewModel,
 * giving the base class the owner class, property name and getter signature.
 */
package app.filters.ui;

import app.reflect.PropertyReferenceBase;

public final class ComponentHolder extends PropertyReferenceBase {
    public static final ComponentHolder INSTANCE = new ComponentHolder(FilterViewModel.class, "stopCopyingTrader", "getStopCopyingTrader()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((FilterViewModel) obj).stopCopyingTrader;
    }

    public ComponentHolder(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
