/*
 * Reflective property reference to DepositIntents.deposit, kept as a single INSTANCE. The
 * presenter merges it with confirmInput for the shared reducer, and get casts the receiver before
 * reading the field.
 */
package app.deposit4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DepositProperty extends PropertyReference1Impl {
   public static final DepositProperty INSTANCE = new DepositProperty(DepositIntents.class, "deposit", "getDeposit()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public DepositProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((DepositIntents)receiver).deposit;
   }
}
