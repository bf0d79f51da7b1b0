/*
 * Property reference that reads the openTraders intent factory from a TraderScreenIntents receiver
 * through the shared instance built with owner class, name and getter descriptor.
 */
package app.calendar2;

public final class OpenTradersProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OpenTradersProperty instance = new OpenTradersProperty(TraderScreenIntents.class, "openTraders", "getOpenTraders()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // The unchecked cast throws ClassCastException for any other receiver type.
        return ((TraderScreenIntents) receiver).openTraders;
    }

    public OpenTradersProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
