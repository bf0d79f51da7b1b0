/*
 * Property reference singleton for the resend intent of ApplicationIntents.
 */
package app.agreement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResendProperty extends PropertyReference1Impl {
    public static final ResendProperty instance = new ResendProperty(ApplicationIntents.class, "resend", "getResend()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResendProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Casts, then reads resend; null throws NullPointerException and other types throw
        // ClassCastException.
        return ((ApplicationIntents) obj).resend;
    }
}
