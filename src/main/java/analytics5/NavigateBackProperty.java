package analytics5;

import app.runtime.PropertyReference1Impl;

/**
 * Reflective handle on ZalmeVikSettings.navigateBack; its single instance is passed to flowOf
 * when wiring handlers.
 */
public final class NavigateBackProperty extends PropertyReference1Impl {
   public static final NavigateBackProperty instance = new NavigateBackProperty(ZalmeVikSettings.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public Object get(Object receiver) {
      return ((ZalmeVikSettings)receiver).navigateBack;
   }

   public NavigateBackProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
