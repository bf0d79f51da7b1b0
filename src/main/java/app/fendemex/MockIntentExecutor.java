/*
 * Wraps a PreferenceStore: its preferences flow is exposed through a SelectorFlowMapper, and edits
 * are applied by handing a transform to editPreferences.
 */
package app.fendemex;

import app.chart.flow2.SuspendTaskLambda;
import app.config4.ActionHost;
import app.flow5.SelectorFlowMapper;
import app.flow9.PreferenceStore;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class MockIntentExecutor {
   
   public final ActionHost executor;
   
   public final SelectorFlowMapper flow;
   
   public MockIntentExecutor(PreferenceStore store) {
      // Typed as ActionHost, but execute casts it back to PreferenceStore, so it must stay a
      // PreferenceStore.
      this.executor = store;
      jb0.i_2 preferencesFlow = store.preferencesFlow;
      this.flow = new SelectorFlowMapper(preferencesFlow, 20);
   }
   
   /**
    * Wraps transform in a SuspendTaskLambda for editPreferences. If that call suspends, the
    * suspension marker is returned so the caller suspends too; otherwise Unit signals completion
    * and the edit's own result is dropped.
    */
   public final Object execute(Function1 transform, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
      Object result = ((PreferenceStore) this.executor).editPreferences(new SuspendTaskLambda(transform, null, 1), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
