/*
 * Callback that, for either kind of child result, asks the owning StateViewModel to navigate back
 * and returns Unit. Kind 0 expects a ProfileFlowResult and any other kind a
 * TradersFlowResultObject.
 */
package app.screens2;

import app.screen.ProfileFlowResult;
import app.screen.content.TradersFlowResultObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Closes the child flow once it delivers its result.
public final class ActionListener implements Function1 {
   public final int kind;
   public final StateViewModel owner;

   public ActionListener(StateViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      // The result itself is not read, but the cast still runs, so a value of the other type
      // throws ClassCastException before navigateBack.
      switch(this.kind) {
      case 0:
         ProfileFlowResult profileResult = (ProfileFlowResult)value;
         this.owner.navigateBack();
         return Unit.INSTANCE;
      default:
         TradersFlowResultObject tradersResult = (TradersFlowResultObject)value;
         this.owner.navigateBack();
         return Unit.INSTANCE;
      }
   }
}
