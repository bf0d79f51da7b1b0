/*
 * Singleton BiInvoker that registers with ProxyRegistry two nested AccessibilityCallback maps at
 * class load. invoke always throws.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ChainedClassMap5 implements BiInvoker {
   public static final ChainedClassMap5 INSTANCE;

   static {
      ChainedClassMap5 instance = new ChainedClassMap5();
      INSTANCE = instance;
      // The inner map holds a ContestResultCompanion and is wrapped in a scope with 2; that scope
      // is the value of the outer map.
      ProxyRegistry.register(SpecialEffectsUtil.singletonMap(AccessibilityCallback.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(AccessibilityCallback.class, new ContestResultCompanion(1)), 2)));
   }

   @Override
   public final void invoke(Object value, Object context) {
      throw SpecialEffectsUtil.classCastException(value);
   }
}
