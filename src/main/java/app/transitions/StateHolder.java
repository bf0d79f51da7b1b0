/*
 * Wraps a fixed source with two swappable suspend lambdas, one active and one pending.
 */
package app.transitions;

public final class StateHolder {
   public kotlin.coroutines.jvm.internal.SuspendLambda activeState;
   public kotlin.coroutines.jvm.internal.SuspendLambda pendingState;
   public final jb0.i_2 source;

   public StateHolder(jb0.i_2 source) {
      this.source = source;
   }
}
