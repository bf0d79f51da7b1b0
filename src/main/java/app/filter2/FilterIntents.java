/*
 * Declares the filter screen's intent factories as final fields, each created from a string equal
 * to the field name. UiIntentFactory0 fields come from j, and UiIntentFactory1 fields come from k.
 * The *Property classes read these fields, and FilterRenderer passes them into the FriendsScreens
 * and Banners calls.
 */
package app.filter2;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class FilterIntents extends de.l {
    public final UiIntentFactory0 navigateBack = j("navigateBack");
    public final UiIntentFactory0 openFilterContent = j("openFilterContent");
    public final UiIntentFactory0 openConditions = j("openConditions");
    public final UiIntentFactory0 inviteFriend = j("inviteFriend");
    public final UiIntentFactory0 hideBottomSheet = j("hideBottomSheet");
    public final UiIntentFactory1 friendDetails = k("friendDetails");
    public final UiIntentFactory0 hideTermsBanner = j("hideTermsBanner");
    public final UiIntentFactory1 changeFilterStatus = k("changeFilterStatus");
    public final UiIntentFactory1 selectPeriodFilter = k("selectPeriodFilter");
    public final UiIntentFactory0 applyChanges = j("applyChanges");
    public final UiIntentFactory0 resetChanges = j("resetChanges");
    public final UiIntentFactory0 changeDateFrom = j("changeDateFrom");
    public final UiIntentFactory0 changeDateTo = j("changeDateTo");
    public final UiIntentFactory1 selectDateFrom = k("selectDateFrom");
    public final UiIntentFactory1 selectDateTo = k("selectDateTo");
    public final UiIntentFactory0 hideDialog = j("hideDialog");

    /**
     * In Java, super(1, false) runs before the field initializers, so every j and k call happens
     * after it.
     */
    public FilterIntents() {
        super(1, false);
    }

}
