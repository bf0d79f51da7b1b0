/*
 * Kotlin property reference that reads turnOffTraderModeIntent, a UiIntentFactory1, from a
 * QuestionnaireUiIntents; QuestionnaireViewModel passes its singleton to flowOf for the turn off
 * handler.
 */
package app.questionnaire2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TurnOffTraderModeProperty extends PropertyReference1Impl {
    /**
     * The name and signature strings are only reference metadata; get reads the field directly.
     */
    public static final TurnOffTraderModeProperty instance = new TurnOffTraderModeProperty(QuestionnaireUiIntents.class, "requestTurnOffTraderMode", "getRequestTurnOffTraderMode()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((QuestionnaireUiIntents) obj).turnOffTraderModeIntent;
    }

    public TurnOffTraderModeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
