/*
 * Property reference that reads the resend intent factory from a QuestionnaireIntents. Its shared
 * instance gives QuestionnaireViewModel the resend intent flow.
 */
package app.questionnaire;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResendProperty extends PropertyReference1Impl {
    public static final ResendProperty instance = new ResendProperty(QuestionnaireIntents.class, "resend", "getResend()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((QuestionnaireIntents) obj).resend;
    }

    public ResendProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
