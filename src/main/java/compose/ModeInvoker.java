/*
 * Captures the arguments for one of two calls and replays them when invoked as a two-argument
 * function. The Wallet constructor sets variant 0, which calls TraderScreens.StatusIconRow; the
 * Transaction constructor sets variant 1, which calls TransactionUiKt.TransactionItem. item and
 * mode are stored as Object and Enum and cast back in invoke, so those casts hold only because
 * each constructor pairs them with its own variant. In both paths changed gets its low bit set
 * before b_2.F, while defaults is forwarded unchanged.
 */
package compose;

import app.finance.Transaction;
import app.finance.model.Wallet;
import app.ui2.TraderScreens;
import app.ui.components.Kind;
import app.ui.components.TransactionUiKt;

import app.task.b_2;
import app.task.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.p_2;

public final class ModeInvoker implements Function2 {
   // Selects which composable invoke renders.
   public final int variant;
   /**
    * A Wallet when variant is 0, a Transaction when variant is 1.
    */
   public final Object item;
   public final p_2 modifier;
   public final boolean flag;
   /**
    * A CardStatus for variant 0, a Kind for variant 1.
    */
   public final Enum mode;
   public final long firstValue;
   public final long secondValue;
   public final int changed;
   public final int defaults;

   public ModeInvoker(Wallet wallet, p_2 modifier, long firstValue, long secondValue, CardStatus cardStatus, boolean flag, int changed, int defaults) {
      this.variant = 0;
      this.item = wallet;
      this.modifier = modifier;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.mode = cardStatus;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   public ModeInvoker(Transaction transaction, boolean flag, p_2 modifier, long firstValue, long secondValue, Kind kind, int changed, int defaults) {
      this.variant = 1;
      this.item = transaction;
      this.flag = flag;
      this.modifier = modifier;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.mode = kind;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      if (variant == 0) {
         n_2 composer = (n_2) arg1;
         ((Integer) arg2).getClass();
         // Setting the low bit: a changed of 4 becomes 5 before b_2.F.
         int changedFlags = b_2.F(this.changed | 1);
         TraderScreens.StatusIconRow((Wallet) this.item, this.modifier, this.firstValue, this.secondValue, (CardStatus) this.mode, this.flag, composer, changedFlags, this.defaults);
         return Unit.INSTANCE;
      }
      // Any variant other than 0 lands here, and only the Transaction constructor sets a nonzero
      // variant, namely 1.
      n_2 composer = (n_2) arg1;
      ((Integer) arg2).getClass();
      int changedFlags = b_2.F(this.changed | 1);
      TransactionUiKt.TransactionItem((Transaction) this.item, this.flag, this.modifier, this.firstValue, this.secondValue, (Kind) this.mode, composer, changedFlags, this.defaults);
      return Unit.INSTANCE;
   }
}
