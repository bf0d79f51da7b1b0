/*
 * Exposes the selectCopyType field of ZalmeVikIntents as a property reference: INSTANCE passes
 * owner class, name and a UiIntentFactory1 getter descriptor to the superclass, and get returns
 * the field.
 */
package app.pelrario;

/**
 * Reference to ZalmeVikIntents.selectCopyType. The signature string must match that getter's
 * descriptor.
 */
public final class SelectCopyTypeProperty extends f80.a0_2 {
   public static final SelectCopyTypeProperty INSTANCE = new SelectCopyTypeProperty(ZalmeVikIntents.class, "selectCopyType", "getSelectCopyType()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   public SelectCopyTypeProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ZalmeVikIntents)receiver).selectCopyType;
   }
}
