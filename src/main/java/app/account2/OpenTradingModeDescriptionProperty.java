/*
 * Holds one shared property reference, created in the static block with CreateAccountIntents as
 * its owner, whose get returns openTradingModeDescriptionIntent from a CreateAccountIntents
 * receiver.
 */
package app.account2;

public final class OpenTradingModeDescriptionProperty extends f80.a0_2 {
    public static final OpenTradingModeDescriptionProperty INSTANCE;

    static {
        INSTANCE = new OpenTradingModeDescriptionProperty(CreateAccountIntents.class, "openTradingModeDescription", "getOpenTradingModeDescription()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CreateAccountIntents) receiver).openTradingModeDescriptionIntent;
    }

    public OpenTradingModeDescriptionProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
