/*
 * Shared reflective reference to the openSwapFreeApplication property of SettingsIntents. The
 * property is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenSwapFreeApplicationProperty extends PropertyReference1Impl {
    public static final OpenSwapFreeApplicationProperty property = new OpenSwapFreeApplicationProperty(SettingsIntents.class, "openSwapFreeApplication", "getOpenSwapFreeApplication()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns openSwapFreeApplicationIntent; a receiver of another type
        // throws ClassCastException.
        return ((SettingsIntents) receiver).openSwapFreeApplicationIntent;
    }

    public OpenSwapFreeApplicationProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
