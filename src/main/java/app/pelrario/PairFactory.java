/*
 * Adapts the Pair constructor to a three-argument function. invoke casts the first two arguments
 * to Currency and BigDecimal, returns new Pair(currency, amount), and ignores the continuation, so
 * it never suspends.
 */
package app.pelrario;

import currency.Currency;
import java.math.BigDecimal;
import kotlin.Pair;

public final class PairFactory extends f80.a_2 implements kotlin.jvm.functions.Function3 {
   public static final PairFactory INSTANCE = new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

   public PairFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object currencyArg, Object amountArg, Object continuationArg) {
      // Wrongly typed arguments throw ClassCastException; null values pass the casts unchanged.
      Currency currency = (Currency)currencyArg;
      BigDecimal amount = (BigDecimal)amountArg;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)continuationArg;
      return new Pair<>(currency, amount);
   }
}
