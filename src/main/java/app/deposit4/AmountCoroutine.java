/*
 * Runs one of two deposit-screen actions as a four-argument suspend lambda owned by a
 * DepositPresenter, chosen by the mode fixed at construction. invoke builds a fresh instance with
 * the same mode and the caller's continuation, stores one of the incoming view states on it, and
 * then runs invokeSuspend. Mode 0 parses the entered amount, clamps it between the deposit minimum
 * and limit for the balance currency, and passes the result on with the screen's query. Any other
 * mode posts an effect that either hides the confirmation or closes the screen.
 */
package app.deposit4;

import account.model.Balance;

import androidx.glance.appwidget.protobuf.g1_2;

import app.common.util.NumericFieldKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.functions.QuadFunction;

import app.result.ResultUtils;

import currency2.CurrencyUSD;
import currency2.Currency2;
import currency2.Money;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class AmountCoroutine extends SuspendLambda implements QuadFunction {
   /**
    * invoke sets this on the fresh copy before invokeSuspend runs; on the instance created by the
    * presenter it stays null.
    */
   public DepositViewState state;
   public final int mode;
   public final DepositPresenter owner;

   public AmountCoroutine(DepositPresenter owner, Continuation continuation, int mode) {
      super(4, continuation);
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      int mode = this.mode;
      DepositViewState firstState = (DepositViewState)p1;
      DepositViewState secondState = (DepositViewState)p2;
      Unit unit = (Unit)p3;
      Continuation continuation = (Continuation)p4;
      // Mode 0 works on the second state argument and other modes on the first; the Unit argument
      // is not read.
      switch (mode) {
         case 0: {
            AmountCoroutine coroutine = new AmountCoroutine(this.owner, continuation, 0);
            coroutine.state = secondState;
            return coroutine.invokeSuspend(Unit.INSTANCE);
         }
         default: {
            AmountCoroutine coroutine = new AmountCoroutine(this.owner, continuation, 1);
            coroutine.state = firstState;
            return coroutine.invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int mode = this.mode;
      DepositPresenter owner = this.owner;
      switch (mode) {
         case 0: {
            DepositViewState state = this.state;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resumed result carries a failure, before any state is read.
            ResultUtils.throwOnFailure(result);
            Balance balance = state.balance;
            Money total;
            Currency2 balanceCurrency;
            int amountFractionScale;
            // The fraction scale is the currency's minor unit exponent. If the balance, its total
            // or its currency is null, the scale falls back to 2, so a null balance gives 2.
            if (balance != null && (total = balance.total) != null && (balanceCurrency = total.currency) != null) {
               amountFractionScale = balanceCurrency.getMinorUnitExponent();
            } else {
               amountFractionScale = 2;
            }

            Balance currentBalance = state.balance;
            Money currentTotal;
            Currency2 currency;
            // The same null chain picks the currency, which defaults to the USD instance when any
            // link is missing, so the minimum and limit are always computed for some currency.
            if (currentBalance == null || (currentTotal = currentBalance.total) == null || (currency = currentTotal.currency) == null) {
               currency = CurrencyUSD.instance;
            }

            // clamp the entered amount to the deposit limits of the balance currency
            g1_2.c(owner.screenDeps.query,
                  RangesKt.coerceIn(NumericFieldKt.parseDecimalOrZero(state.amount),
                        DepositScreens.depositMinimum(currency, amountFractionScale),
                        DepositScreens.depositLimit(currency, amountFractionScale)),
                  null, 6);
            return Unit.INSTANCE;
         }
         default: {
            DepositViewState state = this.state;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultUtils.throwOnFailure(result);
            // While confirming is true, going back only hides the confirmation; otherwise it
            // closes the screen.
            owner.postEffect(state.confirming ? HideConfirmationEffect.INSTANCE : CloseScreenEffect.INSTANCE);
            return Unit.INSTANCE;
         }
      }
   }
}
