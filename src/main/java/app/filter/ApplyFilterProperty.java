/*
 * Kotlin property reference to the applyFilter property of FilterViewModel: get casts the receiver
 * and returns its applyFilterEvent, and ScreenModule passes INSTANCE to intentFlow to react to
 * that intent.
 */
package app.filter;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ApplyFilterProperty extends PropertyReference1Impl {
    public static final ApplyFilterProperty INSTANCE = new ApplyFilterProperty(FilterViewModel.class, "applyFilter",
            "getApplyFilter()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ApplyFilterProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FilterViewModel) receiver).applyFilterEvent;
    }
}
