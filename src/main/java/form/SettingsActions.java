/*
 * Declares the settings screen's three intents, navigateBack, toggleAllNotifications and
 * submitForm, each made by the base holder's intent method at construction.
 */
package form;

import mvi.MviIntentHolder;

import app.coroutine.UiIntentFactory0;

public final class SettingsActions extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackAction = intent("navigateBack");

   public final UiIntentFactory0 toggleAllNotificationsAction = intent("toggleAllNotifications");

   public final UiIntentFactory0 submitFormAction = intent("submitForm");

   public SettingsActions() {
      super(1,false);
   }
}
