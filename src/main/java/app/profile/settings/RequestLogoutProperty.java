/*
 * Shared reflective reference to the requestLogout property of SettingsIntents. The property is
 * typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestLogoutProperty extends PropertyReference1Impl {
    public static final RequestLogoutProperty property = new RequestLogoutProperty(SettingsIntents.class, "requestLogout", "getRequestLogout()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns requestLogoutIntent; any other receiver type throws
        // ClassCastException.
        return ((SettingsIntents) receiver).requestLogoutIntent;
    }

    public RequestLogoutProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
