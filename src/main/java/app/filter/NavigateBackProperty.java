/*
 * Kotlin property reference for the navigateBack property of FilterViewModel: get returns the
 * receiver's navigateBackEvent, which ScreenModule links to TryUseCacheEffect variant 1, the
 * effect that calls goBack.
 */
package app.filter;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(FilterViewModel.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FilterViewModel) receiver).navigateBackEvent;
    }
}
