/*
 * Kotlin property reference that reads confirmTurnOffTraderModeIntent from a
 * QuestionnaireUiIntents; QuestionnaireViewModel passes its singleton to flowOf for the handler
 * that has both a pendingState and an activeState.
 */
package app.questionnaire2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmTurnOffTraderModeProperty extends PropertyReference1Impl {
    public static final ConfirmTurnOffTraderModeProperty instance = new ConfirmTurnOffTraderModeProperty(QuestionnaireUiIntents.class, "confirmTurnTraderMode", "getConfirmTurnTraderMode()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((QuestionnaireUiIntents) obj).confirmTurnOffTraderModeIntent;
    }

    public ConfirmTurnOffTraderModeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
