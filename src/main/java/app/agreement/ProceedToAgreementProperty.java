/*
 * Kotlin property reference, exposed as one static instance, whose get returns the
 * proceedToAgreement intent of an ApplicationIntents.
 */
package app.agreement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProceedToAgreementProperty extends PropertyReference1Impl {
    public static final ProceedToAgreementProperty instance = new ProceedToAgreementProperty(ApplicationIntents.class, "proceedToAgreement", "getProceedToAgreement()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ProceedToAgreementProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Nothing is cached: each call reads the field anew and returns whatever the
        // ApplicationIntents holds at that moment.
        return ((ApplicationIntents) obj).proceedToAgreement;
    }
}
