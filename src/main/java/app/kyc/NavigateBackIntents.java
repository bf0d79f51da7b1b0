/*
 * Holds the navigateBack intent factory that KycPresenter handles.
 */
package app.kyc;

import ru.evlarex.mvi.UiIntentFactory0;

public final class NavigateBackIntents extends de.l {
    public final UiIntentFactory0 navigateBack = j("navigateBack");

    public NavigateBackIntents() {
        super(1, false);
    }
}
