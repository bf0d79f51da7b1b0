/*
 * Kotlin property reference that reads continueQuestionnaireIntent from a QuestionnaireUiIntents;
 * QuestionnaireViewModel passes its singleton to flowOf for the continue handler.
 */
package app.questionnaire2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContinueQuestionnaireProperty extends PropertyReference1Impl {
    /**
     * The name and signature strings are only reference metadata; get reads the field directly.
     */
    public static final ContinueQuestionnaireProperty instance = new ContinueQuestionnaireProperty(QuestionnaireUiIntents.class, "continueQuestionnaire", "getContinueQuestionnaire()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((QuestionnaireUiIntents) obj).continueQuestionnaireIntent;
    }

    public ContinueQuestionnaireProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
