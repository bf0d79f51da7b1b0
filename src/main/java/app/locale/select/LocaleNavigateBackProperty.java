/*
 * Kotlin property reference to LocaleState.navigateBack, which buildFeature uses to get the back
 * intent that triggers LoadLocaleEffect mode 0.
 */
package app.locale.select;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LocaleNavigateBackProperty extends PropertyReference1Impl {
    public static final LocaleNavigateBackProperty instance = new LocaleNavigateBackProperty(LocaleState.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public LocaleNavigateBackProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver, so a non-LocaleState argument throws ClassCastException.
        return ((LocaleState) obj).navigateBack;
    }
}
