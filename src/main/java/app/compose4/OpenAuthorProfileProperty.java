/*
 * Kotlin property reference to ScreenIntents.openAuthorProfile, shared as the single INSTANCE with
 * the field name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAuthorProfileProperty extends PropertyReference1Impl {
    public static final OpenAuthorProfileProperty INSTANCE = new OpenAuthorProfileProperty(ScreenIntents.class, "openAuthorProfile", "getOpenAuthorProfile()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    /**
     * Reads the field directly; a receiver of another type throws ClassCastException.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).openAuthorProfile;
    }

    public OpenAuthorProfileProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
