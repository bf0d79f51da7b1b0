package app.authorprofile;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Kotlin property reference to PostViewModel.openInstrument, built once as a shared instance; get
 * reads the field from the PostViewModel it receives.
 */
public final class OpenInstrumentProperty extends PropertyReference1Impl {
    public static final OpenInstrumentProperty instance = new OpenInstrumentProperty(PostViewModel.class, "openInstrument", "getOpenInstrument()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object object) {
        return ((PostViewModel) object).openInstrument;
    }

    public OpenInstrumentProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
