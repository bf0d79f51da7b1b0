/*
 * Wraps a two-argument Kotlin function for two roles. As an IntentFactory it calls the function
 * with a Long and a ChatTargetType taken from params. Through a() it hands the function and the
 * shared n_2.g to d0_2.T and stores the result back in n_2.g while holding the n_2.b lock.
 */
package app.interop;

import app.chat3.ChatTargetType;

import app.coroutine.IntentModel;

import app.registry.IntentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.state.snapshot.g_2;
import app.state.snapshot.n_2;

import s70.d0_2;

public final class SynchronizedListUpdater implements IntentFactory, g_2 {
   public final Function2 function;

   public SynchronizedListUpdater(Function2 function) {
      this.function = function;
   }

   @Override
   public void a() {
      Function2 function = this.function;
      // The shared list is replaced while holding its lock
      synchronized (n_2.b) {
         // Both the read and the write happen inside the lock, so two a() calls cannot interleave
         // between reading g and storing the new value.
         n_2.g = d0_2.T((Iterable) n_2.g, function);
         Unit unit = Unit.a;
      }
   }

   @Override
   public IntentModel createIntent(Object[] params) {
      // params[0] must be a Long and params[1] a ChatTargetType, or ClassCastException is thrown.
      Long id = (Long) params[0];
      ChatTargetType targetType = (ChatTargetType) params[1];
      return (IntentModel) this.function.invoke(id, targetType);
   }
}
