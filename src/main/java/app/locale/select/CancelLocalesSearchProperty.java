/*
 * Exposes LocaleState.cancelLocalesSearch as a Kotlin property reference, which the module passes
 * to intents to subscribe to that intent.
 */
package app.locale.select;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CancelLocalesSearchProperty extends PropertyReference1Impl {
    public static final CancelLocalesSearchProperty instance = new CancelLocalesSearchProperty(LocaleState.class,
            "cancelLocalesSearch", "getCancelLocalesSearch()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CancelLocalesSearchProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a LocaleState; any other type throws ClassCastException.
        return ((LocaleState) obj).cancelLocalesSearch;
    }
}
