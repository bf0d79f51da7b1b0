/*
 * Declares the six intents the privacy screen accepts, each made by j() from its own name. The
 * property reference classes name these fields in strings, so a field rename has to be matched
 * there.
 */
package app.privacy.ui;

import app.coroutine.UiIntentFactory0;

public final class PrivacyIntents extends de.l {
    public final UiIntentFactory0 navigateBack = j("navigateBack");
    public final UiIntentFactory0 shareApp = j("shareApp");
    public final UiIntentFactory0 openAmlPolicy = j("openAmlPolicy");
    public final UiIntentFactory0 openRiskDisclosure = j("openRiskDisclosure");
    public final UiIntentFactory0 openPrivacyPolicy = j("openPrivacyPolicy");
    public final UiIntentFactory0 openTermsOfUse = j("openTermsOfUse");
    
    public PrivacyIntents() {
        super(1, false);
    }
}
