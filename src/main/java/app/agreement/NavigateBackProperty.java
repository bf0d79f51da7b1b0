/*
 * Reflective property reference, held in one static instance, that reads the navigateBack intent
 * from an ApplicationIntents.
 */
package app.agreement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(ApplicationIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast makes any other argument type throw ClassCastException; null throws
        // NullPointerException on the field read.
        return ((ApplicationIntents) obj).navigateBack;
    }
}
