/*
 * Property reference that reads the loadNextPage intent factory from a FilterViewModel, giving the
 * base class the owner class, property name and getter signature.
 */
package app.filters.ui;

import app.reflect.PropertyReferenceBase;

public final class ZalmeVikSettings extends PropertyReferenceBase {
    public static final ZalmeVikSettings INSTANCE = new ZalmeVikSettings(FilterViewModel.class, "loadNextPage", "getLoadNextPage()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((FilterViewModel) obj).loadNextPage;
    }

    public ZalmeVikSettings(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
