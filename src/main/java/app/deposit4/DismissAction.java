/*
 * Zero-argument callback that dismisses the given dialog and then dispatches the navigateBack
 * intent, returning Unit. Both mode branches take the same two steps in the same order, so the
 * mode value does not change the outcome.
 */
package app.deposit4;

import app.flow.transform.AccountModePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
   public final int mode;
   public final AccountModePresenter dialog;
   public final DepositIntents intents;

   public DismissAction(AccountModePresenter dialog, DepositIntents intents, int mode) {
      this.mode = mode;
      this.dialog = dialog;
      this.intents = intents;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.mode) {
         case 0:
            // The dialog is dismissed before the back navigation is dispatched.
            this.dialog.dismiss();
            this.intents.navigateBack.dispatch();

            result = Unit.INSTANCE;
            break;
         default:
            this.dialog.dismiss();
            this.intents.navigateBack.dispatch();

            result = Unit.INSTANCE;
      }

      return result;
   }
}
