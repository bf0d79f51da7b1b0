/*
 * Reflective property reference that reads WalletIntents.navigateToDetails. Its signature names a
 * UiIntentFactory1 return, unlike the UiIntentFactory0 of the other wallet intents, and
 * WalletViewModel pairs it with ActionHandlerContinuation.
 */
package app.chat;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateToDetailsProperty extends PropertyReference1Impl {
   public static final NavigateToDetailsProperty instance = new NavigateToDetailsProperty(WalletIntents.class, "navigateToDetails", "getNavigateToDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   @Override
   public Object get(Object receiver) {
      return ((WalletIntents)receiver).navigateToDetails;
   }

   public NavigateToDetailsProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
