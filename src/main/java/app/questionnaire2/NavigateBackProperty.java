/*
 * Kotlin property reference that reads navigateBackIntent from a QuestionnaireUiIntents;
 * QuestionnaireViewModel passes its singleton to flowOf for its first handler.
 */
package app.questionnaire2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(QuestionnaireUiIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((QuestionnaireUiIntents) obj).navigateBackIntent;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
