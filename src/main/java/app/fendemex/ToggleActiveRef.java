/*
 * Property reference to NewYearMockIntents.toggleActive, whose static instance
 * NewYearMockFeature.b hands to i for the toggle-active holder.
 */
package app.fendemex;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleActiveRef extends PropertyReference1Impl {
   public static final ToggleActiveRef instance;

   static {
      ToggleActiveRef ref = new ToggleActiveRef(NewYearMockIntents.class, "toggleActive", "getToggleActive()Lru/evlarex/mvi/UiIntentFactory0;", 0);
      instance = ref;
   }

   public ToggleActiveRef(Class cls, String name, String signature, int binding) {
      
      super(cls, name, signature, binding);
   }

   @Override
   public Object get(Object candidate) {
      // Throws ClassCastException unless candidate is a NewYearMockIntents.
      return ((NewYearMockIntents) candidate).toggleActive;
   }
}
