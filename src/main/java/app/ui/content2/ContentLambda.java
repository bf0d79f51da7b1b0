/*
 * Composable body picked by kind. Kinds 0 and 1 both show AuthStatusView with the stored value,
 * target and flag, each under its own group key. Kind 2 and above shows a LoaderIndicator, and the
 * constructor used decides which target type is held.
 */
package app.ui.content2;

import app.auth.AuthStatusView;

import app.chat3.ChatTargetType;

import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.Magnitude;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose UI component.
 */
public final class ContentLambda implements Function2 {
   public final int kind;
   public final long value;
   /**
    * Holds either a ChatTargetType or a Magnitude, and invoke casts it according to kind. Kind 2
    * or higher needs a Magnitude, which the first constructor supplies. Kinds 0 and 1 need a
    * ChatTargetType; otherwise a ClassCastException follows.
    */
   public final Enum target;
   public final boolean enabled;

   /**
    * Always sets kind 2, the loader branch.
    */
   public ContentLambda(boolean enabled, long value, Magnitude target, int flags) {
      this.kind = 2;
      this.enabled = enabled;
      this.value = value;
      this.target = target;
   }

   public ContentLambda(long value, ChatTargetType target, boolean enabled, int kind) {
      this.kind = kind;
      this.value = value;
      this.target = target;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object o, Object changed) {
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)o;
         changed = (Integer)changed;
         composer.startReplaceGroup(-1177769876);
         AuthStatusView.show(this.value, (ChatTargetType)this.target, this.enabled, null, composer, 0, 8);
         composer.endReplaceGroup();
         return null;
      case 1:
         composer = (Composer)o;
         changed = (Integer)changed;
         composer.startReplaceGroup(-1045966578);
         AuthStatusView.show(this.value, (ChatTargetType)this.target, this.enabled, null, composer, 0, 8);
         composer.endReplaceGroup();
         return null;
      default:
         composer = (Composer)o;
         changed = (Integer)changed;
         int key = ComposeUtils.makeKey(1);
         ButtonKt.LoaderIndicator(this.enabled, this.value, (Magnitude)this.target, composer, key);
         return Unit.INSTANCE;
      }
   }
}
