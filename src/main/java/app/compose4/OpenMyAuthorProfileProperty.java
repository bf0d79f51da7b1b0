/*
 * Kotlin property reference to ScreenIntents.openMyAuthorProfile, kept as the single INSTANCE with
 * the field name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenMyAuthorProfileProperty extends PropertyReference1Impl {
    public static final OpenMyAuthorProfileProperty INSTANCE = new OpenMyAuthorProfileProperty(ScreenIntents.class, "openMyAuthorProfile", "getOpenMyAuthorProfile()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    /**
     * Reads the field directly; a receiver of another type throws ClassCastException.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).openMyAuthorProfile;
    }

    public OpenMyAuthorProfileProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
