/*
 * Property reference that reads the openTrader intent factory from a TraderScreenIntents receiver;
 * the field it reads is registered under the id traderClick.
 */
package app.calendar2;

public final class OpenTraderProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OpenTraderProperty instance = new OpenTraderProperty(TraderScreenIntents.class, "openTrader", "getOpenTrader()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // The cast throws ClassCastException for any other receiver type.
        return ((TraderScreenIntents) receiver).openTrader;
    }

    public OpenTraderProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
