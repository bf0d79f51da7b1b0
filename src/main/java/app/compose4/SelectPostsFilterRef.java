/*
 * Kotlin property reference to ScreenIntents.selectPostsFilter, with a single INSTANCE built in
 * the static initializer.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectPostsFilterRef extends PropertyReference1Impl {
    public static final SelectPostsFilterRef INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // Any receiver other than ScreenIntents throws ClassCastException here.
        return ((ScreenIntents)receiver).selectPostsFilter;
    }

    static {
        // The name and signature must keep matching the field and its factory type.
        INSTANCE = new SelectPostsFilterRef(ScreenIntents.class, "selectPostsFilter", "getSelectPostsFilter()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    public SelectPostsFilterRef(Class RuntimeClass, String name, String signature, int flags) {
        super(RuntimeClass, name, signature, flags);
    }
}
