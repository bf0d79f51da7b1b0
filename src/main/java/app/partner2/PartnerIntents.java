/*
 * Holds the three intent factories of the partner screen; each is created by j under the same name
 * as its field, and the Property classes read these fields.
 */
package app.partner2;

import de.l;

import ru.evlarex.mvi.UiIntentFactory0;

public final class PartnerIntents extends l {
   public final UiIntentFactory0 navigateBack;
   public final UiIntentFactory0 resend;
   public final UiIntentFactory0 contactSupport;

   public PartnerIntents() {
      super(1, false);

      this.navigateBack = this.j("navigateBack");
      this.resend = this.j("resend");
      this.contactSupport = this.j("contactSupport");
   }
}
