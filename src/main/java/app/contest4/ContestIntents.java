/*
 * Holds the contest screen's two intent factories, navigateBack and openContestDetails, each built
 * once in the constructor from its name through the parent holder.
 */
package app.contest4;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class ContestIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory1 openContestDetails;

    public ContestIntents() {
        super(1, false);
        this.navigateBack = intentFactory0("navigateBack");
        this.openContestDetails = intentFactory1("openContestDetails");
    }
}
