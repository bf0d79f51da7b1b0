/*
 * Reflective property reference whose get returns the navigateBack field of a WalletIntents
 * receiver. WalletViewModel hands its single shared instance to i and routes the resulting intents
 * to RefreshActionLambda case 0.
 */
package app.chat;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
   public static final NavigateBackProperty instance = new NavigateBackProperty(WalletIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public Object get(Object receiver) {
      return ((WalletIntents)receiver).navigateBack;
   }

   public NavigateBackProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
