/*
 * Callback that, when run, wraps the stored InstrumentStat's symbol string in a new Symbol and
 * passes it to onClick; both variants do exactly this.
 */
package app.ui.content;

import app.chartui.InstrumentStat;

import cache.model.Symbol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemAction implements Function0 {
   // Selects which of the merged lambda bodies runs.
   public final int variant;
   public final Function1 onClick;
   public final InstrumentStat item;

   /**
    * Any variant value gives the same behaviour, and each call builds a fresh Symbol.
    */
   public ItemAction(Function1 onClick, InstrumentStat item, int variant) {
      this.variant = variant;
      this.onClick = onClick;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0: {
         Symbol sym = new Symbol(this.item.symbol);
         Function1 onClick = this.onClick;
         onClick.invoke(sym);
         return Unit.INSTANCE;
      }
      default: {
         Symbol s = new Symbol(this.item.symbol);
         Function1 onClick = this.onClick;
         onClick.invoke(s);
         return Unit.INSTANCE;
      }
      }
   }
}
