/*
 * Kotlin property reference to the confirmConditions intent of ApplicationIntents, shared through
 * the single static instance.
 */
package app.agreement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmConditionsProperty extends PropertyReference1Impl {
    public static final ConfirmConditionsProperty instance = new ConfirmConditionsProperty(ApplicationIntents.class, "confirmConditions", "getConfirmConditions()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ConfirmConditionsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field confirmConditionsIntent; a null argument throws NullPointerException,
        // and any other type throws ClassCastException.
        return ((ApplicationIntents) obj).confirmConditionsIntent;
    }
}
