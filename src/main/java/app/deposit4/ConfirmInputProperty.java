/*
 * Reflective property reference to DepositIntents.confirmInput, kept as a single INSTANCE. get
 * casts the receiver to DepositIntents and returns the field, so a receiver of another type throws
 * ClassCastException.
 */
package app.deposit4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmInputProperty extends PropertyReference1Impl {
   public static final ConfirmInputProperty INSTANCE = new ConfirmInputProperty(DepositIntents.class, "confirmInput", "getConfirmInput()Lru/evlarex/mvi/UiIntentFactory0;", 0);

   public ConfirmInputProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((DepositIntents)receiver).confirmInput;
   }
}
