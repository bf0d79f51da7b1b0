/*
 * Kotlin property reference to LocaleState.selectSystemLocale, whose intent the module routes to
 * LoadLocaleEffect mode 1, which passes AppLocale.System to the app component.
 */
package app.locale.select;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectSystemLocaleProperty extends PropertyReference1Impl {
    public static final SelectSystemLocaleProperty instance = new SelectSystemLocaleProperty(LocaleState.class,
            "selectSystemLocale", "getSelectSystemLocale()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SelectSystemLocaleProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver, so it works only on LocaleState instances.
        return ((LocaleState) obj).selectSystemLocale;
    }
}
