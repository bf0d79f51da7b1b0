/*
 * Reflective property reference that reads WalletIntents.addWallet from a receiver.
 * WalletViewModel passes the shared instance to i when it binds add-wallet intents, and a receiver
 * of another type throws ClassCastException.
 */
package app.chat;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AddWalletProperty extends PropertyReference1Impl {
   public static final AddWalletProperty instance = new AddWalletProperty(WalletIntents.class, "addWallet", "getAddWallet()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   @Override
   public Object get(Object receiver) {
      return ((WalletIntents)receiver).addWallet;
   }

   public AddWalletProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
