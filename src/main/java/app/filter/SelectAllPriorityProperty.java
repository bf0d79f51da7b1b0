package app.filter;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for selectAllPriority; ScreenModule binds it to SetSelectAllEffect variant 0.
 */
public final class SelectAllPriorityProperty extends PropertyReference1Impl {
    public static final SelectAllPriorityProperty INSTANCE = new SelectAllPriorityProperty(FilterViewModel.class,
            "selectAllPriority", "getSelectAllPriority()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SelectAllPriorityProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a FilterViewModel, otherwise the cast throws ClassCastException.
        return ((FilterViewModel) receiver).selectAllPriorityEvent;
    }
}
