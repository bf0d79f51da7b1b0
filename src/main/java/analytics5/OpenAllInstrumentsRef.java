/*
 * Property reference to InstrumentsIntents.openAllInstruments. The reusable static instance holds
 * the getter's name and signature, and get returns that field of a receiver cast to
 * InstrumentsIntents.
 */
package analytics5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAllInstrumentsRef extends PropertyReference1Impl {
    public static final OpenAllInstrumentsRef instance = new OpenAllInstrumentsRef(InstrumentsIntents.class, "openAllInstruments",
            "getOpenAllInstruments()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenAllInstrumentsRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((InstrumentsIntents) p1).openAllInstruments;
    }
}
