/*
 * Flow that wraps a source flow, collecting it through a collector chosen by kind that pairs the
 * downstream collector with arg. Kinds 0, 1 and 3 pass the source's suspension marker up and
 * otherwise return Unit. Kind 2 and any higher kind collect a hot flow and always return the
 * marker.
 */
package app.trades;

import app.bridges.BridgeCollector;
import app.collectors.ForwardingCollector;
import app.coroutines.SuspendContinuation;
import app.coroutines.markers.SuspendState;
import app.filtering.ValueFilter;
import app.flow.DataCollector;
import app.flow.DataFlow;
import app.flow.HotDataFlow;
import app.flow.operators.OperatorFlow;
import app.transitions.StateHolder;
import app.items.ItemTransform;
import app.labels.LabeledCollector;
import app.mapping.ValueMapper;

import kotlin.Unit;

public final class CollectingFlow implements DataFlow {
   public final int kind;
   public final DataFlow source;
   /**
    * The type of arg depends on kind: a String label for 0, an ItemTransform for 1, a StateHolder
    * for 2, a ValueMapper for 3 and a ValueFilter otherwise. A mismatch throws ClassCastException
    * inside collect.
    */
   public final Object arg;

   public CollectingFlow(DataFlow source, Object arg, int kind) {
      this.kind = kind;
      this.source = source;
      this.arg = arg;
   }

   @Override
   public final Object collect(DataCollector collector, SuspendContinuation continuation) {
      switch(this.kind) {
      case 0: {
         // Only in this branch must the source be an OperatorFlow.
         Object result = ((OperatorFlow)this.source).collect(new LabeledCollector(collector, (String)this.arg, 7), continuation);
         // Any result other than the suspension marker is replaced by Unit, so callers only ever
         // see Unit or COROUTINE_SUSPENDED.
         return result != SuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 1: {
         ForwardingCollector forwarding = new ForwardingCollector(27, collector, (ItemTransform)this.arg);
         Object result = this.source.collect(forwarding, continuation);
         return result != SuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 2: {
         // always reports suspension to the caller
         ((HotDataFlow)this.source).collect(new ForwardingCollector(29, collector, (StateHolder)this.arg), continuation);
         return SuspendState.COROUTINE_SUSPENDED;
      }
      case 3: {
         BridgeCollector bridge = new BridgeCollector(3, collector, (ValueMapper)this.arg);
         Object result = this.source.collect(bridge, continuation);
         return result != SuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      default: {
         // always reports suspension to the caller
         ((HotDataFlow)this.source).collect(new BridgeCollector(5, collector, (ValueFilter)this.arg), continuation);
         return SuspendState.COROUTINE_SUSPENDED;
      }
      }
   }
}
