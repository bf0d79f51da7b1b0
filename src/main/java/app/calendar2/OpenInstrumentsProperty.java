/*
 * Singleton Kotlin property reference to TraderScreenIntents.openInstruments, carrying its getter
 * name and signature for the runtime; get casts the receiver to TraderScreenIntents and returns
 * that field.
 */
package app.calendar2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenInstrumentsProperty extends PropertyReference1Impl {
    public static final OpenInstrumentsProperty INSTANCE = new OpenInstrumentsProperty(TraderScreenIntents.class, "openInstruments", "getOpenInstruments()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenInstrumentsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((TraderScreenIntents) obj).openInstruments;
    }
}
