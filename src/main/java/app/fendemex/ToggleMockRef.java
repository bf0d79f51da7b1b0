/*
 * Property reference to NewYearMockIntents.toggleMock, whose static instance NewYearMockFeature.b
 * passes to i for the holder paired with a ResetMockAction built with 1.
 */
package app.fendemex;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleMockRef extends PropertyReference1Impl {
   public static final ToggleMockRef instance;

   static {
      ToggleMockRef ref = new ToggleMockRef(NewYearMockIntents.class, "toggleMock", "getToggleMock()Lru/evlarex/mvi/UiIntentFactory0;", 0);
      instance = ref;
   }

   public ToggleMockRef(Class cls, String name, String signature, int binding) {
      
      super(cls, name, signature, binding);
   }

   @Override
   public Object get(Object candidate) {
      return ((NewYearMockIntents) candidate).toggleMock;
   }
}
