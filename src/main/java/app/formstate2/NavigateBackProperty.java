/*
 * Wraps the navigateBack field of ScreenIntents in a Kotlin property reference; TransferViewModel
 * passes the shared instance to observeIntent to choose which intent stream it watches.
 */
package app.formstate2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance;

    static {
        // Built once at class load; the name matches both the field read in get and the string
        // given to noArgIntent.
        NavigateBackProperty propertyReference = new NavigateBackProperty(ScreenIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        instance = propertyReference;
    }

    @Override
    public final Object get(Object receiver) {
        return ((ScreenIntents) receiver).navigateBack;
    }

    public NavigateBackProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
