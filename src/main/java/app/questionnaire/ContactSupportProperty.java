/*
 * Property reference that reads the contactSupport intent factory from a QuestionnaireIntents.
 * QuestionnaireViewModel passes its shared instance to getIntentFlow to receive contact-support
 * events.
 */
package app.questionnaire;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContactSupportProperty extends PropertyReference1Impl {
    public static final ContactSupportProperty instance = new ContactSupportProperty(QuestionnaireIntents.class, "contactSupport", "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((QuestionnaireIntents) obj).contactSupport;
    }

    public ContactSupportProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
