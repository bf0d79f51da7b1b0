/*
 * Property reference that reads the close intent factory from a QuestionnaireIntents. Its single
 * shared instance is passed to getIntentFlow in QuestionnaireViewModel.
 */
package app.questionnaire;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseProperty extends PropertyReference1Impl {
    public static final CloseProperty instance = new CloseProperty(QuestionnaireIntents.class, "close", "getClose()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((QuestionnaireIntents) obj).close;
    }

    public CloseProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
