/*
 * Recomposition entry point that redraws LikeCounter with the two ints, two booleans, two
 * callbacks and modifier it was built with, the composer arriving as the first argument.
 */
package app.ui.content;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
   public final int left;
   public final int top;
   public final boolean enabled;
   public final boolean visible;
   public final Function0 onPrimary;
   public final Function0 onSecondary;
   public final Modifier modifier;
   /**
    * Changed flags captured from the original call and reused on every redraw.
    */
   public final int flags;

   public ToolbarContent(int left, int top, boolean enabled, boolean visible, Function0 onPrimary, Function0 onSecondary, Modifier modifier, int flags) {
      this.left = left;
      this.top = top;
      this.enabled = enabled;
      this.visible = visible;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      // Setting the lowest bit leaves the other bits intact: flags 4 becomes 5, while 5 stays 5.
      int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      CommentComposables.LikeCounter(this.left, this.top, this.enabled, this.visible, this.onPrimary, this.onSecondary, this.modifier, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
