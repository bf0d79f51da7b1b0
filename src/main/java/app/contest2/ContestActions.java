/*
 * Holds the named intent factories for the contest screen, each created once in the constructor
 * through the holder's factory methods.
 */
package app.contest2;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import mvi.MviIntentHolder;

public final class ContestActions extends MviIntentHolder {

   public final UiIntentFactory0 refresh;
   public final UiIntentFactory0 navigateBack;

   public final UiIntentFactory0 openApplication;
   public final UiIntentFactory0 openPreviousRating;
   public final UiIntentFactory0 openCurrentRating;

   public final UiIntentFactory0 openConditionsFromDetail;
   /**
    * The only factory that takes an argument, so it is made with createParamIntent rather than
    * createIntent.
    */
   public final UiIntentFactory1 openParticipantDetails;

   public final UiIntentFactory0 requestNextPage;
   public final UiIntentFactory0 openMyRating;

   public ContestActions() {
      super(1, false);

      // Each factory is created from the string given, which matches the name of the field it is
      // stored in.
      this.refresh = this.createIntent("refresh");
      this.navigateBack = this.createIntent("navigateBack");

      this.openApplication = this.createIntent("openApplication");
      this.openPreviousRating = this.createIntent("openPreviousRating");
      this.openCurrentRating = this.createIntent("openCurrentRating");

      this.openConditionsFromDetail = this.createIntent("openConditionsFromDetail");
      this.openParticipantDetails = this.createParamIntent("openParticipantDetails");

      this.requestNextPage = this.createIntent("requestNextPage");
      this.openMyRating = this.createIntent("openMyRating");
   }
}
