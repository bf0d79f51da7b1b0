/*
 * Exposes the toggleCopyingPause field of ZalmeVikIntents as a property reference. The shared
 * INSTANCE passes owner class, name and a UiIntentFactory0 getter descriptor to the superclass,
 * and get returns the field from the receiver.
 */
package app.pelrario;

/**
 * Reference to ZalmeVikIntents.toggleCopyingPause. The signature string must match that getter's
 * descriptor.
 */
public final class ToggleCopyingPauseProperty extends f80.a0_2 {
   public static final ToggleCopyingPauseProperty INSTANCE = new ToggleCopyingPauseProperty(ZalmeVikIntents.class, "toggleCopyingPause", "getToggleCopyingPause()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public ToggleCopyingPauseProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ZalmeVikIntents)receiver).toggleCopyingPause;
   }
}
