/*
 * Property reference to the one-argument openCategory intent of WidgetsIntents. The presenter
 * hands INSTANCE to intentFlow, and get casts the holder and reads the field.
 */
package app.catalog;

import reflection.PropertyRef;

public final class OpenCategoryProperty extends PropertyRef {
    public static final OpenCategoryProperty INSTANCE = new OpenCategoryProperty(WidgetsIntents.class, "openCategory", "getOpenCategory()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WidgetsIntents) obj).openCategory;
    }

    public OpenCategoryProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
