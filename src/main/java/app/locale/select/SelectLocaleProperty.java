/*
 * Kotlin property reference to LocaleState.selectLocale, the UiIntentFactory1 intent that the
 * module routes to ActionHandlerContinuation.
 */
package app.locale.select;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectLocaleProperty extends PropertyReference1Impl {
    public static final SelectLocaleProperty instance = new SelectLocaleProperty(LocaleState.class, "selectLocale",
            "getSelectLocale()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectLocaleProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any type other than LocaleState throws ClassCastException.
        return ((LocaleState) obj).selectLocale;
    }
}
