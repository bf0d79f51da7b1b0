/*
 * Property reference that reads the changeTab intent factory from a FilterViewModel, giving the
 * base class the owner class, property name and getter signature.
 */
package app.filters.ui;

import app.reflect.PropertyReferenceBase;

public final class FilterMarker extends PropertyReferenceBase {
    public static final FilterMarker INSTANCE = new FilterMarker(FilterViewModel.class, "changeTab", "getChangeTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((FilterViewModel) obj).changeTab;
    }

    public FilterMarker(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
