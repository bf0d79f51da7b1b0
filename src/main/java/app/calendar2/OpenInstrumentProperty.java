/*
 * Singleton Kotlin property reference to TraderScreenIntents.openInstrument, carrying its getter
 * name and signature for the runtime; get reads that field from a receiver that must be a
 * TraderScreenIntents.
 */
package app.calendar2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenInstrumentProperty extends PropertyReference1Impl {
    public static final OpenInstrumentProperty INSTANCE = new OpenInstrumentProperty(TraderScreenIntents.class, "openInstrument", "getOpenInstrument()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenInstrumentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((TraderScreenIntents) obj).openInstrument;
    }
}
