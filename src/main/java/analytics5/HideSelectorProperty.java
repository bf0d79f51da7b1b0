package analytics5;

import app.runtime.PropertyReference1Impl;

/**
 * Reflective handle on ZalmeVikSettings.hideSelector; its single instance is passed to flowOf
 * when wiring handlers.
 */
public final class HideSelectorProperty extends PropertyReference1Impl {
   public static final HideSelectorProperty instance = new HideSelectorProperty(ZalmeVikSettings.class, "hideSelector", "getHideSelector()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public Object get(Object receiver) {
      return ((ZalmeVikSettings)receiver).hideSelector;
   }

   public HideSelectorProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
