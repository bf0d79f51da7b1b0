/*
 * Composable body with two variants picked by kind. Kind 0 shows AuthStatusView for a User target;
 * any other kind shows DashboardStatus. Both variants pass on the stored value and enabled flag.
 */
package app.ui.content2;

import app.auth.AuthStatusView;

import app.chat3.ChatTargetType;

import app.dashboard.DashboardStatus;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
   public final long value;
   public final boolean enabled;
   public final int kind;

   public ActionLambda(int kind, long value, boolean enabled) {
      this.kind = kind;
      this.value = value;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object o, Object changed) {
      Composer composer = (Composer) o;
      changed = (Integer)changed;
      // Each branch opens its replace group under its own key. Switching kind therefore makes the
      // composer replace the earlier content rather than reuse its slots.
      switch (this.kind) {
         case 0:
            composer.startReplaceGroup(730565127);
            ChatTargetType targetType = ChatTargetType.User;
            AuthStatusView.show(this.value, targetType, this.enabled, null, composer, 48, 8);
            composer.endReplaceGroup();
            break;
         default:
            composer.startReplaceGroup(-912741131);
            DashboardStatus.show(this.value, this.enabled, null, composer, 0, 4);
            composer.endReplaceGroup();
            break;
      }

      return null;
   }
}
