/*
 * Reducer that flips one boolean in the view state's copying configuration and returns the new
 * state without suspending. Variant 0 flips copyOpenedTrades, 1 flips isPause, 2 flips
 * takeProfit.isEnabled, and any other value flips stopLoss.isEnabled. invoke ignores its Unit
 * argument, builds a fresh reducer of the same variant holding the state, and runs its body
 * directly.
 */
package app.pelrario;

import app.copy.config.CopyLimit;
import app.copy.config.CopyingConfiguration;
import kotlin.Unit;

public final class VolumeStateReducer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
   public RalvoVoViewState state;
   // Selects which of the merged reducer bodies runs.
   public final int variant;

   public VolumeStateReducer(int arity, kotlin.coroutines.Continuation completion, int variant) {
      super(arity, completion);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object stateArg, Object unitArg, Object continuationArg) {
      int currentVariant = this.variant;
      RalvoVoViewState currentState = (RalvoVoViewState)stateArg;
      Unit unit = (Unit)unitArg;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)continuationArg;
      VolumeStateReducer reducer;
      switch(currentVariant) {
      case 0:
         // A new instance per call means state set for one call is never seen by another.
         reducer = new VolumeStateReducer(3, continuation, 0);
         reducer.state = currentState;
         return reducer.invokeSuspend(Unit.INSTANCE);
      case 1:
         reducer = new VolumeStateReducer(3, continuation, 1);
         reducer.state = currentState;
         return reducer.invokeSuspend(Unit.INSTANCE);
      case 2:
         reducer = new VolumeStateReducer(3, continuation, 2);
         reducer.state = currentState;
         return reducer.invokeSuspend(Unit.INSTANCE);
      default:
         reducer = new VolumeStateReducer(3, continuation, 3);
         reducer.state = currentState;
         return reducer.invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int currentVariant = this.variant;
      RalvoVoViewState currentState = this.state;
      CopyingConfiguration config;
      switch(currentVariant) {
      case 0: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows a failed result; invoke passes Unit.INSTANCE, so this never throws on that
         // path.
         kotlin.ResultKt.throwOnFailure(result);
         config = currentState.copyingConfig;
         // Mask 479 is 511 minus 32: bit 5 is clear, so only the sixth argument replaces its
         // field. If copyOpenedTrades is true the new value is false, and the reverse.
         return RalvoVoViewState.copy(currentState, null, null, CopyingConfiguration.copy$default(config, null, null, null, null, null, !config.copyOpenedTrades, null, null, false, 479), null, false, null, null, null, false, false, null, null, 8183);
      }
      case 1: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         config = currentState.copyingConfig;
         // Mask 255 clears bit 8, so the ninth argument, !isPause, is taken. Calling this twice
         // restores the original pause flag.
         return RalvoVoViewState.copy(currentState, null, null, CopyingConfiguration.copy$default(config, null, null, null, null, null, false, null, null, !config.isPause, 255), null, false, null, null, null, false, false, null, null, 8183);
      }
      case 2: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         config = currentState.copyingConfig;
         // The nested CopyLimit is rebuilt with copy$default rather than changed in place.
         CopyLimit takeProfit = config.takeProfit;
         // isEnabled ^ true is the negation, so true becomes false. Mask 447 then places the
         // rebuilt limit in the seventh slot.
         return RalvoVoViewState.copy(currentState, null, null, CopyingConfiguration.copy$default(config, null, null, null, null, null, false, CopyLimit.copy$default(takeProfit, null, takeProfit.isEnabled ^ true, null, 11), null, false, 447), null, false, null, null, null, false, false, null, null, 8183);
      }
      default: {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         config = currentState.copyingConfig;
         CopyLimit stopLoss = config.stopLoss;
         // The same toggle for stopLoss, placed in the eighth slot by mask 383. The outer copy
         // with 8183 is the same in every branch.
         return RalvoVoViewState.copy(currentState, null, null, CopyingConfiguration.copy$default(config, null, null, null, null, null, false, null, CopyLimit.copy$default(stopLoss, null, stopLoss.isEnabled ^ true, null, 11), false, 383), null, false, null, null, null, false, false, null, null, 8183);
      }
      }
   }
}
