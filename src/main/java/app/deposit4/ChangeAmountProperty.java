/*
 * Reflective property reference to DepositIntents.changeAmount, kept as a single INSTANCE. get
 * casts the receiver to DepositIntents and returns the field, so a receiver of any other type
 * throws ClassCastException.
 */
package app.deposit4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeAmountProperty extends PropertyReference1Impl {
   public static final ChangeAmountProperty INSTANCE = new ChangeAmountProperty(DepositIntents.class, "changeAmount", "getChangeAmount()Lru/evlarex/mvi/UiIntentFactory1;", 0);

   public ChangeAmountProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((DepositIntents)receiver).changeAmount;
   }
}
