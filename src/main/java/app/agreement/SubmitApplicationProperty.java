/*
 * Shared Kotlin property reference whose get reads the submitApplication intent from an
 * ApplicationIntents.
 */
package app.agreement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubmitApplicationProperty extends PropertyReference1Impl {
    public static final SubmitApplicationProperty instance = new SubmitApplicationProperty(ApplicationIntents.class, "submitApplication", "getSubmitApplication()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SubmitApplicationProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read after the cast; null throws NullPointerException and a foreign type
        // throws ClassCastException.
        return ((ApplicationIntents) obj).submitApplication;
    }
}
