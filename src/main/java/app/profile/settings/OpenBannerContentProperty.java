/*
 * Shared reflective reference to the openBannerContent property of SettingsIntents. Unlike most of
 * the intent references, its descriptor gives the type as UiIntentFactory1.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenBannerContentProperty extends PropertyReference1Impl {
    public static final OpenBannerContentProperty property = new OpenBannerContentProperty(SettingsIntents.class, "openBannerContent", "getOpenBannerContent()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver to SettingsIntents and returns openBannerContentIntent.
        return ((SettingsIntents) receiver).openBannerContentIntent;
    }

    public OpenBannerContentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
