/*
 * Kotlin property reference that reads closeIntent from a QuestionnaireUiIntents;
 * QuestionnaireViewModel passes its singleton to flowOf for the close handler.
 */
package app.questionnaire2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseIntentProperty extends PropertyReference1Impl {
    /**
     * The name and signature strings are only reference metadata; get reads the field directly.
     */
    public static final CloseIntentProperty instance = new CloseIntentProperty(QuestionnaireUiIntents.class, "close", "getClose()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((QuestionnaireUiIntents) obj).closeIntent;
    }

    public CloseIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
