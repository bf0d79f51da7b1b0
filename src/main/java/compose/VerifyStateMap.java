/*
 * Builds, once when the class loads, a table from VerificationStatus ordinals to switch case
 * numbers 1 to 4, read by code that switches over that enum.
 */
package compose;

import app.finance.model.VerificationStatus;

public abstract class VerifyStateMap {
   // Maps enum ordinals to switch case labels.
   public static final int[] $SwitchMap$app$finance$model$VerificationStatus;

   static {
      // Sized by values().length so every ordinal has a slot; slots left unassigned stay 0,
      // matching no case.
      int[] map = new int[VerificationStatus.values().length];
      // Each assignment is wrapped so that a NoSuchFieldError at run time leaves that slot at 0
      // instead of failing class initialisation.
      try {
         VerificationStatus status = VerificationStatus.NotVerified;
         // Ordinal 2 maps to case 1; below, ordinal 0 maps to case 2.
         map[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         VerificationStatus status = VerificationStatus.NotVerified;
         map[0] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         VerificationStatus status = VerificationStatus.NotVerified;
         map[3] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         VerificationStatus status = VerificationStatus.NotVerified;
         map[1] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$finance$model$VerificationStatus = map;
   }
}
