/*
 * Shared property reference on SettingsViewState, created once at class load from owner class,
 * name and getter signature; get reads openTradeSettingsIntent from the receiver.
 */
package app.profile.settings;

public final class OpenTradeSettingsReference extends f80.a0_2 {
    public static final OpenTradeSettingsReference INSTANCE;

    static {
        OpenTradeSettingsReference openTradeSettingsReference = new OpenTradeSettingsReference(SettingsViewState.class, "openTradeSettings", "getOpenTradeSettings()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        INSTANCE = openTradeSettingsReference;
    }

    public OpenTradeSettingsReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Passing a receiver of another type throws ClassCastException.
        return ((SettingsViewState) receiver).openTradeSettingsIntent;
    }

}
