/*
 * Property reference that reads the selectTradersTab intent factory from a TraderScreenIntents
 * receiver through the shared instance built with owner class, name and getter descriptor.
 */
package app.calendar2;

public final class SelectTradersTabProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SelectTradersTabProperty instance = new SelectTradersTabProperty(TraderScreenIntents.class, "selectTradersTab", "getSelectTradersTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // The unchecked cast throws ClassCastException for any other receiver type.
        return ((TraderScreenIntents) receiver).selectTradersTab;
    }

    public SelectTradersTabProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
