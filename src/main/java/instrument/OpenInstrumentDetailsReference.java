/*
 * A property reference to InstrumentDetailsIntents.openInstrumentDetails, shared through the
 * static instance, which intentFlow uses to select the open intent stream. The name and getter
 * descriptor are reflection metadata, and get reads the field directly.
 */
package instrument;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenInstrumentDetailsReference extends PropertyReference1Impl {
    public static final OpenInstrumentDetailsReference instance = new OpenInstrumentDetailsReference(InstrumentDetailsIntents.class, "openInstrumentDetails", "getOpenInstrumentDetails()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenInstrumentDetailsReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InstrumentDetailsIntents) receiver).openInstrumentDetails;
    }
}
