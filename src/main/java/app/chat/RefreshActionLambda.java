/*
 * Runs a side effect on a WalletViewModel in answer to an intent and returns Unit, with caseIndex
 * choosing which effect. WalletViewModel uses index 1 for refresh intents and index 0 for
 * navigate-back intents. invoke makes a fresh instance carrying the same view model and index and
 * runs invokeSuspend on it at once, never suspending.
 */
package app.chat;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class RefreshActionLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
   public final int caseIndex;
   public final WalletViewModel viewModel;

   @Override
   public final Object invoke(Object currentState, Object latestState, Object intent, Object cont) {
      int caseId = this.caseIndex;
      // The states and intent are cast only to check their types. A wrong type throws
      // ClassCastException before any side effect, and none of them reach invokeSuspend.
      WalletsViewState viewState = (WalletsViewState)currentState;
      WalletsViewState latestViewState = (WalletsViewState)latestState;
      Unit unit = (Unit)intent;
      Continuation continuation = (Continuation)cont;
      RefreshActionLambda lambda;
      switch(caseId) {
      case 0:
         lambda = new RefreshActionLambda(this.viewModel, continuation, 0);
         return lambda.invokeSuspend(Unit.INSTANCE);
      default:
         lambda = new RefreshActionLambda(this.viewModel, continuation, 1);
         return lambda.invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int caseIndex = this.caseIndex;
      WalletViewModel viewModel = this.viewModel;
      switch(caseIndex) {
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         viewModel.j();
         return Unit.INSTANCE;
      }
      default: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // Unlike case 0, this touches only walletStore, handing its formState to g1_2.c with
         // CacheMode.SkipCache.
         g1_2.c(viewModel.walletStore.formState, CacheMode.SkipCache, null, 6);
         return Unit.INSTANCE;
      }
      }
   }

   public RefreshActionLambda(WalletViewModel viewModel, Continuation continuation, int caseIndex) {
      super(4, continuation);
      this.caseIndex = caseIndex;
      this.viewModel = viewModel;
   }
}
