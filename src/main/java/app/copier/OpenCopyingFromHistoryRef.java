/*
 * Supplies one shared property reference that reads openCopyingFromHistory from a CopierIntents
 * instance, for CopierFeature to pass to intentFlow.
 */
package app.copier;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to {@link CopierIntents#openCopyingFromHistory}.
 */
public final class OpenCopyingFromHistoryRef extends PropertyReference1Impl {

    public static final OpenCopyingFromHistoryRef INSTANCE = new OpenCopyingFromHistoryRef(CopierIntents.class,
            "openCopyingFromHistory", "getOpenCopyingFromHistory()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenCopyingFromHistoryRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object instance) {
        // A receiver of any other type fails with ClassCastException.
        return ((CopierIntents) instance).openCopyingFromHistory;
    }
}
