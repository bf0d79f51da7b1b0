/*
 * Holds the screen's user intents as named factories from the base holder. Zero-argument factories
 * serve plain actions, and one-argument factories serve actions that carry a value. The screen
 * model subscribes to them through property-reference handles.
 */
package analytics5;

import app.mvi.MviIntentHolder;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class ZalmeVikSettings extends MviIntentHolder {
   /**
    * Each factory's name string matches its field name, which is also the name the property
    * handles pass when they refer to these fields.
    */
   public final UiIntentFactory0 navigateBack = this.zeroArgFactory("navigateBack");
   public final UiIntentFactory1 openAnalyticsDetails = this.oneArgFactory("openAnalyticsDetails");
   public final UiIntentFactory1 changeTab = this.oneArgFactory("changeTab");
   public final UiIntentFactory1 openInstrumentDetails = this.oneArgFactory("openInstrumentDetails");
   public final UiIntentFactory0 openAllAnalytics = this.zeroArgFactory("openAllAnalytics");
   public final UiIntentFactory1 openAllInstruments = this.oneArgFactory("openAllInstruments");
   public final UiIntentFactory1 showSelector = this.oneArgFactory("showSelector");
   public final UiIntentFactory0 hideSelector = this.zeroArgFactory("hideSelector");
   public final UiIntentFactory1 changeSortPeriod = this.oneArgFactory("changeSortPeriod");
   public final UiIntentFactory1 changeSortType = this.oneArgFactory("changeSortType");

   public ZalmeVikSettings() {
      super(1, false);
   }
}
