package app.transitions;

/**
 * Both states start null; only source is fixed at construction.
 */
public final class StateHolder {
   public x70.i_2 activeState;
   public x70.i_2 pendingState;
   public final jb0.i_2 source;

   public StateHolder(jb0.i_2 source) {
      this.source = source;
   }
}
