/*
 * Exposes the changeVolume field of ZalmeVikIntents as a property reference: INSTANCE hands owner
 * class, name and getter descriptor to the superclass, and get returns the field's value from a
 * receiver.
 */
package app.pelrario;

/**
 * Reference to ZalmeVikIntents.changeVolume. The signature string must match that getter's
 * descriptor.
 */
public final class ChangeVolumeProperty extends f80.a0_2 {
   public static final ChangeVolumeProperty INSTANCE = new ChangeVolumeProperty(ZalmeVikIntents.class, "changeVolume", "getChangeVolume()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   public ChangeVolumeProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ZalmeVikIntents)receiver).changeVolume;
   }
}
