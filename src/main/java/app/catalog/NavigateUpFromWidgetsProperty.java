/*
 * Property reference for WidgetsIntents.navigateUpFromWidgets, used as the key the presenter
 * passes to intentFlow. get returns that field of the cast holder, and the signature string names
 * its getter.
 */
package app.catalog;

import reflection.PropertyRef;

public final class NavigateUpFromWidgetsProperty extends PropertyRef {
    public static final NavigateUpFromWidgetsProperty INSTANCE = new NavigateUpFromWidgetsProperty(WidgetsIntents.class, "navigateUpFromWidgets", "getNavigateUpFromWidgets()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WidgetsIntents) obj).navigateUpFromWidgets;
    }

    public NavigateUpFromWidgetsProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
