/*
 * Holds the copier screen's four intent factories, each created by name in the constructor. Three
 * take no argument; openReferralDetails, built with createArgIntent, takes one. The property
 * reference classes in this package read these fields to build intent flows.
 */
package app.copier2;

import intent.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class CopierIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory1 openReferralDetails;
    public final UiIntentFactory0 changeCopyingStatus;
    public final UiIntentFactory0 onCloseCopierDetails;

    public CopierIntents() {
        super(1, false);
        this.navigateBack = createIntent("navigateBack");
        this.openReferralDetails = createArgIntent("openReferralDetails");
        this.changeCopyingStatus = createIntent("changeCopyingStatus");
        this.onCloseCopierDetails = createIntent("onCloseCopierDetails");
    }
}
