/*
 * Singleton BiInvoker whose class load registers with ProxyRegistry a single map from
 * AccessibilityCallback to a ContestResultCompanion. invoke throws the exception built from its
 * value.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ChainedClassMap9 implements BiInvoker {
   public static final ChainedClassMap9 INSTANCE;

   static {
      ChainedClassMap9 instance = new ChainedClassMap9();
      INSTANCE = instance;
      ProxyRegistry.register(SpecialEffectsUtil.singletonMap(AccessibilityCallback.class, new ContestResultCompanion(1)));
   }

   @Override
   public final void invoke(Object value, Object context) {
      // Every call throws; context is unused.
      throw SpecialEffectsUtil.classCastException(value);
   }
}
