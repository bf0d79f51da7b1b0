/*
 * Reference object for WidgetsIntents.openWidget, a one-argument intent. The presenter subscribes
 * through INSTANCE, and get returns the field from the cast holder.
 */
package app.catalog;

import reflection.PropertyRef;

public final class OpenWidgetProperty extends PropertyRef {
    public static final OpenWidgetProperty INSTANCE = new OpenWidgetProperty(WidgetsIntents.class, "openWidget", "getOpenWidget()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WidgetsIntents) obj).openWidget;
    }

    public OpenWidgetProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
