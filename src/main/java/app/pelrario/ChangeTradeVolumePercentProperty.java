/*
 * Exposes the changeTradeVolumePercent field of ZalmeVikIntents as a property reference: the
 * shared INSTANCE passes owner, name and getter descriptor to the superclass, and get reads the
 * field.
 */
package app.pelrario;

/**
 * Reference to ZalmeVikIntents.changeTradeVolumePercent. The signature string must match that
 * getter's descriptor exactly.
 */
public final class ChangeTradeVolumePercentProperty extends f80.a0_2 {
   public static final ChangeTradeVolumePercentProperty INSTANCE = new ChangeTradeVolumePercentProperty(ZalmeVikIntents.class, "changeTradeVolumePercent", "getChangeTradeVolumePercent()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   public ChangeTradeVolumePercentProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      // A receiver of any other type fails this cast with ClassCastException.
      return ((ZalmeVikIntents)receiver).changeTradeVolumePercent;
   }
}
