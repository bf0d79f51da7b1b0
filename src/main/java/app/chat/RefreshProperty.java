/*
 * Reflective property reference returning WalletIntents.refresh from a receiver. WalletViewModel
 * binds what i yields for it to RefreshActionLambda case 1, which passes CacheMode.SkipCache.
 */
package app.chat;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RefreshProperty extends PropertyReference1Impl {
   public static final RefreshProperty instance = new RefreshProperty(WalletIntents.class, "refresh", "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public Object get(Object receiver) {
      return ((WalletIntents)receiver).refresh;
   }

   public RefreshProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
