/*
 * Keeps the config's initial pair and builds transitionFlow as a jb0.e_2 over a t0_2 block that
 * receives the whole config.
 */
package app.transitions;

import androidx.lifecycle.t0_2;

import kotlin.Pair;

public final class MachineFlow {
   public final Pair initial;
   public final jb0.e_2 transitionFlow;

   public MachineFlow(MachineConfig config) {
      this.initial = config.initial;
      this.transitionFlow = new jb0.e_2(new t0_2(config, null, 8), kotlin.coroutines.i_2.a, -2, ib0.a_2.SUSPEND);
   }
}
