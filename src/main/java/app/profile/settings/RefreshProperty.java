/*
 * Shared reflective reference to the refresh property of SettingsIntents. The property is typed
 * UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RefreshProperty extends PropertyReference1Impl {
    public static final RefreshProperty property = new RefreshProperty(SettingsIntents.class, "refresh", "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns refreshIntent; any other receiver type throws
        // ClassCastException.
        return ((SettingsIntents) receiver).refreshIntent;
    }

    public RefreshProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
