package app.pelrario;

/**
 * Reference to ZalmeVikIntents.switchTab. The signature string must match that getter's
 * descriptor.
 */
public final class SwitchTabProperty extends f80.a0_2 {
   public static final SwitchTabProperty INSTANCE = new SwitchTabProperty(ZalmeVikIntents.class, "switchTab", "getSwitchTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   public SwitchTabProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ZalmeVikIntents)receiver).switchTab;
   }
}
