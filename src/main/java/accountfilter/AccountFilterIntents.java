/*
 * Declares the screen's intents as public final fields. Each field is created once, while the
 * object is constructed, through an inherited helper given a string key. The intent helper gives a
 * UiIntentFactory0 that takes no argument, and intentWithArg gives a UiIntentFactory1 that takes
 * one argument.
 */
package accountfilter;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import mvi.MviIntentHolder;

public final class AccountFilterIntents extends MviIntentHolder {
    /**
     * Callers read these fields directly, and the PropertyReference singletons in this package
     * expose several of them by name.
     */
    public final UiIntentFactory0 navigateBack = intent("navigateBack");
    public final UiIntentFactory0 refresh = intent("refresh");
    public final UiIntentFactory0 createAccount = intent("createAccount");
    /**
     * A one-argument factory carries the chosen value when it is fired.
     */
    public final UiIntentFactory1 filterByMode = intentWithArg("filterByMode");
    public final UiIntentFactory1 selectTab = intentWithArg("selectTab");
    public final UiIntentFactory1 filterByPlatform = intentWithArg("filterByPlatform");
    public final UiIntentFactory0 resetModeFilter = intent("filterModeFilter");
    public final UiIntentFactory0 resetFilters = intent("resetFilters");
    public final UiIntentFactory0 resetPlatformFilter = intent("resetPlatformFilter");
    public final UiIntentFactory0 toggleHidden = intent("toggleHidden");
    public final UiIntentFactory1 interact = intentWithArg("interact");
    public final UiIntentFactory1 setPrimary = intentWithArg("setPrimary");
    public final UiIntentFactory1 confirmAccountRemove = intentWithArg("confirmAccountRemove");
    public final UiIntentFactory1 confirmResetStatistics = intentWithArg("confirmResetStatistics");
    public final UiIntentFactory0 openSwapFreeAbout = intent("openSwapFreeAbout");

    public AccountFilterIntents() {
        super(1, false);
    }
}
