/*
 * Side-effect handler that gets a previous state, a current state and a Unit, and reads none of
 * them. Variant 0 asks the view model to navigate back; any other variant asks its statsProvider
 * to refresh. Each invoke builds a new handler that shares the same viewModel and runs the body
 * directly, returning Unit without suspending.
 */
package app.pelrario;

import copyevents.StatsRefreshRequest;
import kotlin.Unit;

public final class CopyingControlHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
   // Selects which of the merged handler bodies runs.
   public final int variant;
   public final ZalmeVikViewModel viewModel;

   public CopyingControlHandler(ZalmeVikViewModel viewModel, kotlin.coroutines.Continuation completion, int variant) {
      super(4, completion);
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object previousStateArg, Object currentStateArg, Object unitArg, Object continuationArg) {
      int currentVariant = this.variant;
      RalvoVoViewState previousState = (RalvoVoViewState)previousStateArg;
      RalvoVoViewState currentState = (RalvoVoViewState)currentStateArg;
      Unit unit = (Unit)unitArg;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)continuationArg;
      switch(currentVariant) {
      case 0:
         // The arguments are dropped; only the view model and the variant carry over to the new
         // handler.
         return (new CopyingControlHandler(this.viewModel, continuation, 0)).invokeSuspend(Unit.INSTANCE);
      default:
         return (new CopyingControlHandler(this.viewModel, continuation, 1)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int currentVariant = this.variant;
      ZalmeVikViewModel model;
      switch(currentVariant) {
      case 0: {
         model = this.viewModel;
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows a failed result; invoke always passes Unit.INSTANCE.
         kotlin.ResultKt.throwOnFailure(result);
         model.navigateBack();
         return Unit.INSTANCE;
      }
      default: {
         model = this.viewModel;
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         // StatsRefreshRequest.INSTANCE is a single shared object, so every refresh passes the
         // same request.
         model.statsProvider.refresh(StatsRefreshRequest.INSTANCE);
         return Unit.INSTANCE;
      }
      }
   }
}
