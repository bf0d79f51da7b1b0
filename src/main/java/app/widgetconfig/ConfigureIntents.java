/*
 * Declares the five named intents of the configure screen, each a factory from intent0 or intent1,
 * which PendingOrdersPresenter binds through the matching property references.
 */
package app.widgetconfig;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import app.mvi.MviIntentHolder;

public final class ConfigureIntents extends MviIntentHolder {
   /**
    * These initializers run after super(1, false) returns, so registration happens on a
    * constructed holder.
    */
   public final UiIntentFactory0 navigateBack = this.intent0("navigateBack");
   public final UiIntentFactory1 selectTab = this.intent1("selectTab");
   public final UiIntentFactory1 changeSearchQuery = this.intent1("changeSearchQuery");
   public final UiIntentFactory1 toggleInstrument = this.intent1("toggleInstrument");
   public final UiIntentFactory0 addWidget = this.intent0("addWidget");

   public ConfigureIntents() {
      super(1, false);
   }
}
