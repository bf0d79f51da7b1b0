package analytics5;

import app.runtime.PropertyReference1Impl;

/**
 * Reflective handle on ZalmeVikSettings.openInstrumentDetails; its single instance is passed to
 * flowOf to register that intent's handler.
 */
public final class OpenInstrumentDetailsProperty extends PropertyReference1Impl {
   public static final OpenInstrumentDetailsProperty instance = new OpenInstrumentDetailsProperty(ZalmeVikSettings.class, "openInstrumentDetails", "getOpenInstrumentDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   @Override
   public Object get(Object receiver) {
      // The receiver must be a ZalmeVikSettings, or the cast throws ClassCastException.
      return ((ZalmeVikSettings)receiver).openInstrumentDetails;
   }

   public OpenInstrumentDetailsProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
