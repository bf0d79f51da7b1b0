/*
 * A render callback draws a Quinary panel wired to the navigateBack intent of the given events, or
 * skips the group when the composer reports nothing to redraw; every kind value takes this same
 * path.
 */
package app.trading.intent;

import app.task.RenderScope;

import app.ui.compose2.CabinetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountScreenLambda implements Function2 {
  public final int kind;
  public final AccountEvents events;

  public AccountScreenLambda(AccountEvents events, int kind) {
    this.kind = kind;
    this.events = events;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    switch (kind) {
      case 0:
        RenderScope composer = (RenderScope)a;
        int changed = ((Integer)b).intValue();
        // shouldRender receives the lowest bit of changed and whether its two lowest bits differ
        // from 2. For example, changed 2 passes 0 and false.
        if (composer.shouldRender(changed & 0x1, (changed & 0x3) != 2)) {
          CabinetComposables.Quinary.Panel(events.navigateBack, null, 0L, 0.0F, composer, 0, 14);
        } else {
          composer.skipGroup();
        }

        return Unit.INSTANCE;
      default:
        RenderScope composer2 = (RenderScope)a;
        int changed2 = ((Integer)b).intValue();
        if (composer2.shouldRender(changed2 & 0x1, (changed2 & 0x3) != 2)) {
          CabinetComposables.Quinary.Panel(events.navigateBack, null, 0L, 0.0F, composer2, 0, 14);
        } else {
          composer2.skipGroup();
        }

        return Unit.INSTANCE;
    }
  }
}
