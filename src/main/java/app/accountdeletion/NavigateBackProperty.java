/*
 * Property reference to DeleteAccountIntents.navigateBack that lets the presenter read the intent
 * from its holder. get casts its argument, so any other type throws ClassCastException.
 */
package app.accountdeletion;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(DeleteAccountIntents.class, "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((DeleteAccountIntents) obj).navigateBack;
    }
}
