/*
 * Reducer that stores a selected ChartData in one of three slots of the view state's copying
 * configuration and returns the new state without suspending. invoke creates a fresh reducer with
 * the same variant, the state and the data, then runs its body directly. The variant chooses the
 * slot.
 */
package app.pelrario;

import app.common.model.ChartData;
import app.copy.config.CopyingConfiguration;
import kotlin.Unit;

public final class CopyTypeReducer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
   public RalvoVoViewState state;
   public ChartData chartData;
   // Selects which of the merged reducer bodies runs.
   public final int variant;

   public CopyTypeReducer(int arity, kotlin.coroutines.Continuation completion, int variant) {
      super(arity, completion);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object stateArg, Object chartDataArg, Object continuationArg) {
      int currentVariant = this.variant;
      RalvoVoViewState currentState = (RalvoVoViewState)stateArg;
      ChartData selectedData = (ChartData)chartDataArg;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)continuationArg;
      CopyTypeReducer reducer;
      switch(currentVariant) {
      case 0:
         // Each call gets its own instance, so the state and data of one call never leak into the
         // next.
         reducer = new CopyTypeReducer(3, continuation, 0);
         reducer.state = currentState;
         reducer.chartData = selectedData;
         return reducer.invokeSuspend(Unit.INSTANCE);
      case 1:
         reducer = new CopyTypeReducer(3, continuation, 1);
         reducer.state = currentState;
         reducer.chartData = selectedData;
         return reducer.invokeSuspend(Unit.INSTANCE);
      default:
         reducer = new CopyTypeReducer(3, continuation, 2);
         reducer.state = currentState;
         reducer.chartData = selectedData;
         return reducer.invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int currentVariant = this.variant;
      RalvoVoViewState currentState = this.state;
      ChartData selectedData;
      CopyingConfiguration config;
      switch(currentVariant) {
      case 0: {
         selectedData = this.chartData;
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // Fails only if result is a failure; invoke passes Unit.INSTANCE.
         kotlin.ResultKt.throwOnFailure(result);
         config = currentState.copyingConfig;
         // Mask 509 is 511 minus 2, which leaves bit 1 clear, so only the second argument,
         // selectedData, replaces its field. The rest of config is kept, and the outer copy swaps
         // in the new config.
         return RalvoVoViewState.copy(currentState, null, null, CopyingConfiguration.copy$default(config, null, selectedData, null, null, null, false, null, null, false, 509), null, false, null, null, null, false, false, null, null, 8183);
      }
      case 1: {
         selectedData = this.chartData;
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         config = currentState.copyingConfig;
         // Mask 507 is 511 minus 4: bit 2 is clear, so the data goes into the third slot.
         return RalvoVoViewState.copy(currentState, null, null, CopyingConfiguration.copy$default(config, null, null, selectedData, null, null, false, null, null, false, 507), null, false, null, null, null, false, false, null, null, 8183);
      }
      default: {
         selectedData = this.chartData;
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         config = currentState.copyingConfig;
         // Mask 510 is 511 minus 1: bit 0 is clear, so the data replaces the first slot and the
         // other eight fields stay as in config.
         return RalvoVoViewState.copy(currentState, null, null, CopyingConfiguration.copy$default(config, selectedData, null, null, null, null, false, null, null, false, 510), null, false, null, null, null, false, false, null, null, 8183);
      }
      }
   }
}
