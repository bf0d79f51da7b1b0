/*
 * Singleton BiInvoker whose class load registers four nested AccessibilityCallback maps with
 * ProxyRegistry. Calls to invoke always throw.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ChainedClassMap6 implements BiInvoker {
   public static final ChainedClassMap6 INSTANCE;

   static {
      ChainedClassMap6 instance = new ChainedClassMap6();
      INSTANCE = instance;
      // The innermost map holds a ContestResultCompanion. Scopes numbered 2, 3 and 4 wrap each
      // level in turn from the inside out.
      ProxyRegistry.register(
         SpecialEffectsUtil.singletonMap(AccessibilityCallback.class, SpecialEffectsUtil.createScopeFromMap(
         SpecialEffectsUtil.singletonMap(AccessibilityCallback.class, SpecialEffectsUtil.createScopeFromMap(
         SpecialEffectsUtil.singletonMap(AccessibilityCallback.class, SpecialEffectsUtil.createScopeFromMap(
         SpecialEffectsUtil.singletonMap(AccessibilityCallback.class, new ContestResultCompanion(1)),
         2)), 3)), 4)));
   }

   @Override
   public final void invoke(Object value, Object context) {
      // Throws the exception built from value, whatever it is.
      throw SpecialEffectsUtil.classCastException(value);
   }
}
