/*
 * Kotlin property reference to the openInstrumentFromPost field of ScreenIntents, shared as one
 * INSTANCE built from the name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenInstrumentFromPostProperty extends PropertyReference1Impl {
    public static final OpenInstrumentFromPostProperty INSTANCE = new OpenInstrumentFromPostProperty(ScreenIntents.class, "openInstrumentFromPost", "getOpenInstrumentFromPost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    /**
     * Plain field read; a receiver that is not a ScreenIntents fails the cast.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).openInstrumentFromPost;
    }

    public OpenInstrumentFromPostProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
