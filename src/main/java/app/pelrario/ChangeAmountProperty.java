/*
 * Exposes the changeAmount field of ZalmeVikIntents as a property reference: INSTANCE hands the
 * owner class, name and getter descriptor to the superclass, and get reads that field from the
 * receiver.
 */
package app.pelrario;

/**
 * Reference to ZalmeVikIntents.changeAmount. The signature string must match that getter's
 * descriptor.
 */
public final class ChangeAmountProperty extends f80.a0_2 {
   public static final ChangeAmountProperty INSTANCE = new ChangeAmountProperty(ZalmeVikIntents.class, "changeAmount", "getChangeAmount()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   public ChangeAmountProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ZalmeVikIntents)receiver).changeAmount;
   }
}
