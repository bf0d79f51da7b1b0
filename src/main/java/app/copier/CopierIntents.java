/*
 * Declares the copier screen's UI intents as named factories, which CopierFeature reads through
 * property reference classes to get each intent's flow.
 */
package app.copier;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import mviintents.MviIntentHolder;

public final class CopierIntents extends MviIntentHolder {

    public final UiIntentFactory0 navigateBack = intent0("navigateBack");
    public final UiIntentFactory0 requestNextPage = intent0("requestNextPage");
    /**
     * intent1 fields are UiIntentFactory1 and intent0 fields UiIntentFactory0, and each reference
     * signature names the matching type.
     */
    public final UiIntentFactory1 changeTab = intent1("changeTab");
    public final UiIntentFactory1 openCopierDetails = intent1("openCopierDetails");
    public final UiIntentFactory0 closeCopierDetails = intent0("closeCopierDetails");
    public final UiIntentFactory0 changeCopyingStatus = intent0("changeCopyingStatus");
    public final UiIntentFactory1 openCopyingFromHistory = intent1("openCopyingFromHistory");
    public final UiIntentFactory1 openPartnerDetails = intent1("openPartnerDetails");

    public CopierIntents() {
        super(1, false);
    }
}
