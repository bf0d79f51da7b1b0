/*
 * Property reference that reads the openTrader intent factory from a FilterViewModel, giving the
 * base class the owner class, property name and getter signature.
 */
package app.filters.ui;

import app.reflect.PropertyReferenceBase;

public final class FlowStepResult extends PropertyReferenceBase {
    public static final FlowStepResult INSTANCE = new FlowStepResult(FilterViewModel.class, "openTrader", "getOpenTrader()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((FilterViewModel) obj).openTrader;
    }

    public FlowStepResult(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
