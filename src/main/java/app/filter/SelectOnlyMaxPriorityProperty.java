package app.filter;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for selectOnlyMaxPriority; ScreenModule binds it to SetSelectAllEffect
 * variant 1.
 */
public final class SelectOnlyMaxPriorityProperty extends PropertyReference1Impl {
    public static final SelectOnlyMaxPriorityProperty INSTANCE = new SelectOnlyMaxPriorityProperty(FilterViewModel.class,
            "selectOnlyMaxPriority", "getSelectOnlyMaxPriority()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SelectOnlyMaxPriorityProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a FilterViewModel, otherwise the cast throws ClassCastException.
        return ((FilterViewModel) receiver).selectOnlyMaxPriorityEvent;
    }
}
