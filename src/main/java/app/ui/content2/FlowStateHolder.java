/*
 * Store used by composables. compose reads a selected value once and keeps it in the composition;
 * transform posts a FlowDismiss event and ends the flow by throwing; observe hands actions to the
 * navigator. state and initialState are set to the same object.
 */
package app.ui.content2;

import app.flow.FlowController;

import app.interop.ScopedProvider;

import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;

import app.feedback2.ActionContent;

import app.flow.transform.CoroutineScopeHolder;

import androidx.compose.runtime.Composer;
import app.trade.ui.TradeScreen;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class FlowStateHolder implements ComposableStore {
   public final TradeScreen initialState;
   public final TradeScreen state;
   public final ViewModelState events;
   public final CoroutineScopeHolder navigator;

   public FlowStateHolder(ScopedProvider provider, ViewModelState events, CoroutineScopeHolder navigator) {
      this.state = provider;
      this.events = events;
      this.navigator = navigator;
      this.initialState = provider;
   }

   @Override
   public final TradeScreen getState() {
      return this.initialState;
   }

   @Override
   public final Object compose(Function1 selector, Composer composer, int changed) {
      composer.startReplaceGroup(1966089846);
      // The selector runs only while the slot is still empty, on the first composition of this
      // group. Later recompositions return the stored value, so it reflects state as first seen.
      Object value = composer.nextSlot();
      if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
         value = selector.invoke(this.state);
         composer.updateValue(value);
      }

      composer.endReplaceGroup();
      return value;
   }

   @Override
   public final Object transform(FlowController controller, Object value, ContinuationImpl continuation) {
      this.events.eventBus.onEvent(new FlowDismiss(value, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DropdownItem.Char.class), null));
      // Always throws after posting the event, so transform never returns normally; callers must
      // let this exception end the flow.
      throw LinearFlowFinishException.INSTANCE;
   }

   @Override
   public final void observe(ActionContent action) {
      this.navigator.dispatch(action);
   }
}
