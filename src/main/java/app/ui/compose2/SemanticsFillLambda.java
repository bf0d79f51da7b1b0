/*
 * Renders a content column with appended semantics in two stages, using two instances of this
 * class that share the scope holder and the content state. Kind 0 builds the semantics element and
 * hands ContentColumn a wrapped kind 1 instance as its body; any other kind invokes the content
 * and then an overlay fed from the scope's flow.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import app.account.flow.SafeActionRouter;
import app.actions.TransformedFlow;
import app.flow.transform.CoroutineScopeHolder;
import app.flow.transform.OverlayContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SemanticsFillLambda implements Function2 {
   public final int kind;
   public final CoroutineScopeHolder scope;
   /**
    * Its getValue() result is cast to Function2 and invoked with the composer and 0 on each
    * accepted pass of the non-zero branch.
    */
   public final c2.z0_2 content;

   public SemanticsFillLambda(CoroutineScopeHolder scope, c2.z0_2 content, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      c2.n_2 composer = (c2.n_2)composerArg;
      int changed = (Integer)changedArg;
      switch (kind) {
         case 0:
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               Object remembered = composer.O();
               if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  // The semantics callback is created only when O() returns androidx.compose.runtime.Composer.Companion.getEmpty(). Later
                  // invocations reuse the stored object for the AppendedSemanticsElement.
                  remembered = new SafeActionRouter(18);
                  composer.o0(remembered);
               }
               Function1 properties = (Function1)remembered;
               AppendedSemanticsElement element = new AppendedSemanticsElement(properties, false);
               // The nested instance reuses this scope and content, so the column body works on
               // the same state as the outer call.
               ButtonKt.ContentColumn(48, composer, k2.c_2.e(1196413171, true, new SemanticsFillLambda(this.scope, this.content, 1), composer), element);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         default:
            if (composer.T(changed & 1, (changed & 3) != 2)) {
               ((Function2)this.content.getValue()).invoke(composer, 0);
               FillElement fill = androidx.compose.foundation.layout.d_2.c;
               jb0.n1_2 flow = this.scope.flow;
               // The content is invoked first, then the overlay receives the scope's flow wrapped
               // in a TransformedFlow with 9 and the shared FillElement.
               OverlayContent.Overlay(new TransformedFlow(flow, 9), fill, composer, 48);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
      }
   }
}
