/*
 * Shared property reference on SettingsViewState, built from its owner class, name and getter
 * signature; get returns the receiver's hideBannerIntent field.
 */
package app.profile.settings;

public final class HideBannerReference extends f80.a0_2 {
    public static final HideBannerReference INSTANCE;

    static {
        HideBannerReference hideBannerReference = new HideBannerReference(SettingsViewState.class, "hideBanner", "getHideBanner()Lru/evlarex/mvi/UiIntentFactory1;", 0);
        INSTANCE = hideBannerReference;
    }

    public HideBannerReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Receivers of any other type throw ClassCastException.
        return ((SettingsViewState) receiver).hideBannerIntent;
    }

}
