/*
 * Reflective property reference to DepositIntents.deposit, kept as a single INSTANCE. The
 * presenter uses it for the deposit action transition, and get casts the receiver to
 * DepositIntents before reading the field.
 */
package app.deposit4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DepositIntentProperty extends PropertyReference1Impl {
   public static final DepositIntentProperty INSTANCE = new DepositIntentProperty(DepositIntents.class, "deposit", "getDeposit()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public DepositIntentProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((DepositIntents)receiver).deposit;
   }
}
