/*
 * Adapts block to a function of a composer and a changed-flags value. invoke passes parts of the
 * flags to composer.T. On true it casts block to the type that caseIndex selects and calls it with
 * the composer and 0. On false it calls composer.W. Both paths return Unit.INSTANCE.
 */
package app.screen;

import blocks.BlockLambda;
import components.ComponentLambda;
import app.events.DetailsId;
import events.DetailsIdWrapper;
import app.talradex.TalraDexKt;
import parts.PartLambda;
import views.ViewLambda;
import widgets.WidgetLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs the composable content lambda held in block, chosen by caseIndex,
 * unless the composer lets the group be skipped.
 */
public final class ComposableLambdaAdapter implements Function2 {
    @Override
    public Object invoke(Object c, Object changedArg) {
      c2.n_2 composer = (c2.n_2) c;
      int changed = ((Number) changedArg).intValue();
      // T gets the low bit and whether the low two bits differ from 2: changed = 2 gives (0,
      // false), changed = 3 gives (1, true).
      if (composer.T (
              changed & 1,
              (changed & 3) != 2)) {
        // invoke the actual lambda
        switch (caseIndex) {
          case 3:
          case 13:
          case 16:
            ((ComposableScreenLambda) block).invoke(composer, 0);
            break;
          case 4:
            ((WidgetLambda) block).invoke(composer, 0);
            break;
          case 7:
          case 19:
          case 21:
            ((ViewLambda) block).invoke(composer, 0);
            break;
          case 9:
          case 10:
          case 11:
            ((ContentLambda) block).invoke(composer, 0);
            break;
          case 17:
          case 18:
            ((ItemLambda) block).invoke(composer, 0);
            break;
          case 20:
            ((PartLambda) block).invoke(composer, 0);
            break;
          case 24:
          case 25:
            ((RowLambda) block).invoke(composer, 0);
            break;
          case 26:
            ((CellLambda) block).invoke(composer, 0);
            break;
          case 27:
            // block is cast to DetailsId, then to DetailsIdWrapper, to read uuid; any other
            // runtime type throws ClassCastException.
            TalraDexKt.eventTitle(((DetailsIdWrapper) (DetailsId) block).uuid, null, composer, 0, 2);
            break;
          case 0:
          case 1:
          case 2:
          case 5:
          case 6:
          case 8:
          case 12:
          case 14:
          case 15:
          case 22:
          case 23:
            ((ComponentLambda) block).invoke(composer, 0);
            break;
          // Indices not listed above, such as 28 and higher or negatives, treat block as a
          // BlockLambda.
          default:
            ((BlockLambda) block).invoke(composer, 0);
            break;
        }
      } else {
        composer.W();
      }
        return Unit.INSTANCE;
    }

    public final int caseIndex;
    /**
     * Its runtime type must match the cast that caseIndex picks in invoke, or the call fails.
     */
    public final Object block;

    public ComposableLambdaAdapter(int caseIndex, Object block) {
        this.caseIndex = caseIndex;
        this.block = block;
    }
}
