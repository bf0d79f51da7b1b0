/*
 * Holds one mutable state and a second flow derived from it in the constructor. Both fields are
 * fixed for the holder's lifetime.
 */
package app.finance.history;

import jb0.i1_2;
import jb0.z1_2;

public final class SharedStateHolder {
  public final z1_2 mutableState;
  public final i1_2 stateFlow;

  public SharedStateHolder() {
    mutableState = jb0.u_2.c(null); // initial state: null
    stateFlow = jb0.u_2.g(mutableState);
  }
}
