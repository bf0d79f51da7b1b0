/*
 * Supplies two composable bodies picked by index. Index 0 draws a Quinary panel wired to the
 * owner's navigateBack action, and every other index draws a filter chip with the outline filter
 * icon that calls navigateToFilter.
 */
package app.pagelist;

import app.task.Composer;
import app.ui.compose2.CabinetComposables;

import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
  public final int index;

  public final PageIntents owner;

  public ButtonContentLambda(PageIntents pageIntents, int index) {
    this.index = index;
    this.owner = pageIntents;
  }

  @Override
  public final Object invoke(final Object obj, final Object obj2) {
    switch (this.index) {
      default: {
        final Composer composer = (Composer) obj;
        final int intValue = (int) obj2;
        // Bit 0 of the flags and whether the low two bits differ from 2 decide whether the body
        // runs; otherwise the composer skips to the end of the group.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
          CabinetComposables.Quinary.TextChip(
              R.drawable.ic_filter_outline_24,
              null,
              this.owner.navigateToFilter,
              null,
              false,
              0L,
              composer,
              48,
              56);
        } else {
          composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }
      case 0: {
        final Composer composer2 = (Composer) obj;
        final int intValue2 = (int) obj2;
        if (composer2.shouldExecute(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
          CabinetComposables.Quinary.Panel(
              this.owner.navigateBack, null, 0L, 0.0f, composer2, 0, 14);
        } else {
          composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }
    }
  }
}
