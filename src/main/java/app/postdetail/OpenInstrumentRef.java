package app.postdetail;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to PostIntents.openInstrument; get casts its argument, so anything else
 * throws ClassCastException.
 */
public final class OpenInstrumentRef extends PropertyReference1Impl {
    public static final OpenInstrumentRef INSTANCE = new OpenInstrumentRef(PostIntents.class, "openInstrument", "getOpenInstrument()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenInstrumentRef(Class<?> cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostIntents) obj).openInstrument;
    }
}
