/*
 * Reducer that writes a CopyLimit into the view state's copying configuration and returns the new
 * state without suspending. The variant picks the slot: variant 0 uses the slot that
 * VolumeStateReducer fills from stopLoss, and any other variant uses the one it fills from
 * takeProfit.
 */
package app.pelrario;

import app.copy.config.CopyLimit;
import app.copy.config.CopyingConfiguration;
import kotlin.Unit;

public final class CopySettingsReducer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
   public RalvoVoViewState state;
   public CopyLimit settings;
   // Selects which of the merged reducer bodies runs.
   public final int variant;

   public CopySettingsReducer(int arity, kotlin.coroutines.Continuation completion, int variant) {
      super(arity, completion);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object stateArg, Object limitArg, Object continuationArg) {
      int currentVariant = this.variant;
      RalvoVoViewState currentState = (RalvoVoViewState)stateArg;
      CopyLimit limit = (CopyLimit)limitArg;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)continuationArg;
      CopySettingsReducer reducer;
      switch(currentVariant) {
      case 0:
         // A new instance per call keeps this one free of per-call state, so repeated calls never
         // see each other's state or limit.
         reducer = new CopySettingsReducer(3, continuation, 0);
         reducer.state = currentState;
         reducer.settings = limit;
         return reducer.invokeSuspend(Unit.INSTANCE);
      default:
         reducer = new CopySettingsReducer(3, continuation, 1);
         reducer.state = currentState;
         reducer.settings = limit;
         return reducer.invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int currentVariant = this.variant;
      RalvoVoViewState currentState = this.state;
      CopyLimit limit;
      CopyingConfiguration config;
      switch(currentVariant) {
      case 0: {
         limit = this.settings;
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows if result holds a failure; invoke always passes Unit.INSTANCE, so this passes
         // on that path.
         kotlin.ResultKt.throwOnFailure(result);
         config = currentState.copyingConfig;
         // Mask 383 clears only bit 7, so copy$default takes just the eighth argument, limit, and
         // keeps every other config field. The outer copy swaps in the new config with the 8183
         // mask that every reducer here uses.
         return RalvoVoViewState.copy(currentState, null, null, CopyingConfiguration.copy$default(config, null, null, null, null, null, false, null, limit, false, 383), null, false, null, null, null, false, false, null, null, 8183);
      }
      default: {
         limit = this.settings;
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         config = currentState.copyingConfig;
         // Mask 447 clears only bit 6, so here the seventh argument, limit, is the one replaced.
         return RalvoVoViewState.copy(currentState, null, null, CopyingConfiguration.copy$default(config, null, null, null, null, null, false, limit, null, false, 447), null, false, null, null, null, false, false, null, null, 8183);
      }
      }
   }
}
