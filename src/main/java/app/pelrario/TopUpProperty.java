package app.pelrario;

/**
 * Reference to ZalmeVikIntents.topUp. The signature string must match the getter's descriptor.
 */
public final class TopUpProperty extends f80.a0_2 {
   public static final TopUpProperty INSTANCE = new TopUpProperty(ZalmeVikIntents.class, "topUp", "getTopUp()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public TopUpProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ZalmeVikIntents)receiver).topUp;
   }
}
