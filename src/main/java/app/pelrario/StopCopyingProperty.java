/*
 * Exposes the stopCopying field of ZalmeVikIntents as a property reference: INSTANCE gives the
 * superclass owner, name and a UiIntentFactory0 getter descriptor, and get reads the field.
 */
package app.pelrario;

/**
 * Reference to ZalmeVikIntents.stopCopying. The signature string must match that getter's
 * descriptor.
 */
public final class StopCopyingProperty extends f80.a0_2 {
   public static final StopCopyingProperty INSTANCE = new StopCopyingProperty(ZalmeVikIntents.class, "stopCopying", "getStopCopying()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public StopCopyingProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ZalmeVikIntents)receiver).stopCopying;
   }
}
