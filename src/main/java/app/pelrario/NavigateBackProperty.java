/*
 * Exposes the navigateBack field of ZalmeVikIntents as a property reference. Its descriptor names
 * UiIntentFactory0 as the field type, and get reads the field from a receiver cast to
 * ZalmeVikIntents.
 */
package app.pelrario;

/**
 * Reference to ZalmeVikIntents.navigateBack. The signature string must match that getter's
 * descriptor.
 */
public final class NavigateBackProperty extends f80.a0_2 {
   public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(ZalmeVikIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public NavigateBackProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ZalmeVikIntents)receiver).navigateBack;
   }
}
