/*
 * Suspend lambda that TradesViewModel attaches to navigation intents. invoke ignores the state,
 * previous state and value, builds a fresh copy bound to the caller's continuation and runs it at
 * once. Kind 0 reports MarketScreen to analytics, kind 1 reports TradersScreen, and any other kind
 * calls finish on the view model.
 */
package app.trades;

import app.coroutines.SuspendContinuation;
import app.coroutines.lambdas.ArityLambda;
import app.functions.QuadFunction;
import app.results.ResultChecks;
import app.screens.MarketScreen;
import app.screens.TradersScreen;

import kotlin.Unit;

public final class TradesEffect extends ArityLambda implements QuadFunction {
   public final int kind;
   public final TradesViewModel owner;

   public TradesEffect(TradesViewModel owner, SuspendContinuation continuation, int kind) {
      // Arity 4 matches the three values plus the continuation that QuadFunction.invoke receives.
      super(4, continuation);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object state, Object previousState, Object value, Object continuation) {
      int kind = this.kind;
      SuspendContinuation next = (SuspendContinuation)continuation;
      switch(kind) {
      case 0:
         // The registered instance is built with a null continuation, so each call copies it with
         // the real one before invokeSuspend runs.
         return new TradesEffect(this.owner, next, 0).invokeSuspend(Unit.INSTANCE);
      case 1:
         return new TradesEffect(this.owner, next, 1).invokeSuspend(Unit.INSTANCE);
      default:
         return new TradesEffect(this.owner, next, 2).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      TradesViewModel owner = this.owner;
      switch(kind) {
      case 0:
         // A failed result is rethrown before any analytics or finish call is made.
         ResultChecks.throwOnFailure(result);
         owner.analytics.accept(MarketScreen.INSTANCE);
         return Unit.INSTANCE;
      case 1:
         ResultChecks.throwOnFailure(result);
         owner.analytics.accept(TradersScreen.INSTANCE);
         return Unit.INSTANCE;
      default:
         ResultChecks.throwOnFailure(result);
         owner.finish();
         return Unit.INSTANCE;
      }
   }
}
