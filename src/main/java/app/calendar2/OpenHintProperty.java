/*
 * Property reference that reads the openHint intent factory from a TraderScreenIntents receiver
 * through the shared instance holding owner class, name and getter descriptor.
 */
package app.calendar2;

public final class OpenHintProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OpenHintProperty instance = new OpenHintProperty(TraderScreenIntents.class, "openHint", "getOpenHint()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // The cast throws ClassCastException for any other receiver type.
        return ((TraderScreenIntents) receiver).openHint;
    }

    public OpenHintProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
