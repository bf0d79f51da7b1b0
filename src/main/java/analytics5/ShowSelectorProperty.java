package analytics5;

import app.runtime.PropertyReference1Impl;

/**
 * Reflective handle on ZalmeVikSettings.showSelector; its single instance is passed to flowOf
 * when wiring handlers.
 */
public final class ShowSelectorProperty extends PropertyReference1Impl {
   public static final ShowSelectorProperty instance = new ShowSelectorProperty(ZalmeVikSettings.class, "showSelector", "getShowSelector()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   @Override
   public Object get(Object receiver) {
      return ((ZalmeVikSettings)receiver).showSelector;
   }

   public ShowSelectorProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
