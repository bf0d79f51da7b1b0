/*
 * Holds the questionnaire's UI intent factories, each created by name through the MviIntentHolder
 * base. The two UiIntentFactory1 fields come from createIntentWithInput and the rest from
 * createIntent. Property reference classes read these fields for QuestionnaireViewModel.
 */
package app.questionnaire2;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class QuestionnaireUiIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackIntent = createIntent("navigateBack");
    public final UiIntentFactory0 continueQuestionnaireIntent = createIntent("continueQuestionnaire");
    public final UiIntentFactory1 turnOffTraderModeIntent = createIntentWithInput("turnOffTraderTraderMode");
    public final UiIntentFactory0 confirmTurnOffTraderModeIntent = createIntent("confirmTurnOffTraderMode");
    public final UiIntentFactory0 closeIntent = createIntent("close");
    public final UiIntentFactory1 navigateFromBannerIntent = createIntentWithInput("navigateFromBanner");

    public QuestionnaireUiIntents() {
        super(1, false);
    }
}
