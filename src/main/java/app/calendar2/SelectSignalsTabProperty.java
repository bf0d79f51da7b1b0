/*
 * Property reference that reads the selectSignalsTab intent factory from a TraderScreenIntents
 * receiver through the shared instance built with owner class, name and getter descriptor.
 */
package app.calendar2;

public final class SelectSignalsTabProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SelectSignalsTabProperty instance = new SelectSignalsTabProperty(TraderScreenIntents.class, "selectSignalsTab", "getSelectSignalsTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // The unchecked cast throws ClassCastException for any other receiver type.
        return ((TraderScreenIntents) receiver).selectSignalsTab;
    }

    public SelectSignalsTabProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
