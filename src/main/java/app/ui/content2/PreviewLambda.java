/*
 * Composable preview of RoomScreen.RoomContent. INSTANCE (kind 0) draws it inside a replace group.
 * Any other kind is an outer wrapper that tests the changed flags and either calls INSTANCE or
 * skips.
 */
package app.ui.content2;

import app.chat4.RoomScreen;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
   public static final PreviewLambda INSTANCE = new PreviewLambda(0);
   public final int kind;

   public PreviewLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o, Object changed) {
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)o;
         ((Number)changed).intValue();
         composer.startReplaceGroup(1491108747);
         RoomScreen.RoomContent(null, composer, 1);
         composer.endReplaceGroup();
         return null;
      default:
         composer = (Composer)o;
         int flags = ((Number)changed).intValue();
         // Example: flags 2 gives shouldSkip(0, false) and flags 3 gives shouldSkip(1, true). When
         // the call returns true, INSTANCE is invoked with 0.
         if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
            INSTANCE.invoke(composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
   }
}
