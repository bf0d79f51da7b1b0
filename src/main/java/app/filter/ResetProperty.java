/*
 * Kotlin property reference for the reset property of FilterViewModel: get returns the receiver's
 * resetEvent, which ScreenModule links to TryUseCacheEffect variant 0, the effect that restores
 * the default filter.
 */
package app.filter;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResetProperty extends PropertyReference1Impl {
    public static final ResetProperty INSTANCE = new ResetProperty(FilterViewModel.class, "reset",
            "getReset()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResetProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FilterViewModel) receiver).resetEvent;
    }
}
