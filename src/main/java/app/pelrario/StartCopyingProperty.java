/*
 * Exposes the startCopying field of ZalmeVikIntents as a property reference. INSTANCE passes
 * owner, name and a UiIntentFactory0 getter descriptor to the superclass, and get reads the field
 * from the receiver.
 */
package app.pelrario;

/**
 * Reference to ZalmeVikIntents.startCopying. The signature string must match that getter's
 * descriptor.
 */
public final class StartCopyingProperty extends f80.a0_2 {
   public static final StartCopyingProperty INSTANCE = new StartCopyingProperty(ZalmeVikIntents.class, "startCopying", "getStartCopying()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public StartCopyingProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ZalmeVikIntents)receiver).startCopying;
   }
}
