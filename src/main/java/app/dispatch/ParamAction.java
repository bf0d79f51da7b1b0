/*
 * Composable lambda of a Composer and an Integer that draws either a BottomBar or a TextRow from
 * values captured at construction. Each constructor fixes kind, which picks the branch in invoke.
 * The two uses share fields with different meanings: target holds a ComposeTarget for kind 0 but a
 * String for kind 1. The Integer argument is only checked for null through getClass.
 */
package app.dispatch;

import app.ui.compose2.ComposeTarget;

import app.ui2.BottomBarKt;

import app.ui8.Components;

import app.task.b_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ParamAction implements Function2 {
  public final boolean enabled;
  public final Modifier callback;
  public final int primary;
  public final int secondary;
  public final Object target;
  public final int kind;

  public ParamAction(int i, int i2, boolean z, ComposeTarget composeTarget, Modifier modifier, int i3) {
    this.kind = 0;
    this.primary = i;
    this.secondary = i2;
    this.enabled = z;
    this.target = composeTarget;
    this.callback = modifier;
  }

  public ParamAction(boolean z, String str, Modifier modifier, int i, int i2) {
    this.kind = 1;
    this.enabled = z;
    this.target = str;
    this.callback = modifier;
    this.primary = i;
    this.secondary = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        ComposeTarget composeTarget = (ComposeTarget) this.target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 passes the fixed flags b_2.F(1), while kind 1 ORs 1 into its captured primary
        // value before calling b_2.F.
        int changed = b_2.F(1);
        BottomBarKt.BottomBar(this.primary, this.secondary, this.enabled, composeTarget, this.callback, composer, changed);
        return Unit.a;
      default:
        String text = (String) this.target;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        // In kind 1, primary carries these flag bits and secondary goes to TextRow as its last
        // argument.
        int changed2 = b_2.F(this.primary | 1);
        Components.TextRow(this.enabled, text, this.callback, composer2, changed2, this.secondary);
        return Unit.a;
    }
  }
}
