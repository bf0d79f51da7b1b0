/*
 * Property reference that reads the navigateBack intent factory from a QuestionnaireIntents. Its
 * shared instance is turned into the navigate-back intent flow by QuestionnaireViewModel.
 */
package app.questionnaire;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(QuestionnaireIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((QuestionnaireIntents) obj).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
