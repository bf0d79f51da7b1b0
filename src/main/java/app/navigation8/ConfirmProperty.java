/*
 * Kotlin property reference to NavigationIntents.confirm, kept in a static singleton. Its get
 * reads confirmIntent from the given NavigationIntents, and NavigationViewModel passes it to
 * intentFlow.
 */
package app.navigation8;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmProperty extends PropertyReference1Impl {
    public static final ConfirmProperty confirmRef = new ConfirmProperty(NavigationIntents.class, "confirm", "getConfirm()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((NavigationIntents) obj).confirmIntent;
    }

    public ConfirmProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
