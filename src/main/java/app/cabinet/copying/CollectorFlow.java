/*
 * Flow adapter that collects the upstream intent flow through one of several collector wrappers,
 * chosen by the mode fixed at construction. On every call, collect builds a fresh wrapper around
 * the downstream collector and hands it to upstream.collect with the same continuation. It then
 * maps the result: a finish without suspending becomes Unit, while COROUTINE_SUSPENDED is passed
 * back so the caller suspends too. The wrapper decides what reaches the downstream collector; this
 * class only picks the wrapper.
 */
package app.cabinet.copying;

import app.actions.CollectorSwitch;
import app.calendar.MappingCollector;
import app.flow.transform.EventMappingCollector;
import app.flow5.FlowCollectorAdapter;
import app.transfer.ui.TrailingSkipCollector;
import jb0.n1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorFlow implements Flow {
   /**
    * Picks the wrapper in collect. Values 0 to 11 each have their own case, and any other value,
    * including negative ones, takes the default branch. TradeLimitsFeature builds this class with
    * modes 0 and 1.
    */
   public final int mode;
   /**
    * Source flow that is collected once per collect call; it is never wrapped itself, only its
    * collector is.
    */
   public final n1_2 upstream;

   public CollectorFlow(n1_2 upstream, int mode) {
      this.mode = mode;
      this.upstream = upstream;
   }

   // Wraps the downstream collector according to mode before collecting the upstream.
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      switch(this.mode) {
      case 0: {
         // Modes 0 and 1 both use CollectorSwitch and differ only in the second constructor
         // argument, 1 versus 2.
         CollectorSwitch wrapped = new CollectorSwitch(collector, 1);
         Object result = this.upstream.collect(wrapped, continuation);
         // Any value other than COROUTINE_SUSPENDED means the upstream finished without
         // suspending, so Unit is returned in place of whatever upstream returned. Every case
         // repeats this mapping.
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 1: {
         CollectorSwitch wrapped = new CollectorSwitch(collector, 2);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 2: {
         CollectorSwitch wrapped = new CollectorSwitch(collector, 27);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 3: {
         CollectorSwitch wrapped = new CollectorSwitch(collector, 28);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 4: {
         MappingCollector wrapped = new MappingCollector(collector, 9);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 5: {
         MappingCollector wrapped = new MappingCollector(collector, 10);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 6: {
         EventMappingCollector wrapped = new EventMappingCollector(collector, 10);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 7: {
         EventMappingCollector wrapped = new EventMappingCollector(collector, 11);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 8: {
         FlowCollectorAdapter wrapped = new FlowCollectorAdapter(collector, 29);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 9: {
         app.trades.MappingCollector wrapped = new app.trades.MappingCollector(collector, 0);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 10: {
         app.trades.MappingCollector wrapped = new app.trades.MappingCollector(collector, 1);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 11: {
         TrailingSkipCollector wrapped = new TrailingSkipCollector(collector, 9);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      // Reached for mode 12 and for every value outside 0 to 11, so an unexpected mode still
      // collects instead of throwing.
      default: {
         TrailingSkipCollector wrapped = new TrailingSkipCollector(collector, 10);
         Object result = this.upstream.collect(wrapped, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      }
   }
}
