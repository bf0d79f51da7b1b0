/*
 * Suspend lambda that takes a ViewState and returns a copy with one flag cleared. invoke builds a
 * fresh instance bound to the given state and runs its body at once, so nothing actually suspends.
 * kind is carried onto the copy, and every kind yields the same result.
 */
package analytics5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ResetStateLambda extends SuspendLambda implements Function3 {
  public final int kind;
  public ViewState owner;

  public ResetStateLambda(int arity, Continuation continuation, int kind) {
    super(arity, continuation);
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    switch (this.kind) {
      case 0:
        ViewState state0 = (ViewState) p1;
        Continuation continuation0 = (Continuation) p3;
        ResetStateLambda lambda0 = new ResetStateLambda(3, continuation0, 0);
        // The state goes onto the new instance because invokeSuspend reads it from owner rather
        // than from an argument. The second argument is ignored.
        lambda0.owner = state0;
        return lambda0.invokeSuspend(Unit.INSTANCE);
      case 1:
        ViewState state1 = (ViewState) p1;
        Continuation continuation1 = (Continuation) p3;
        ResetStateLambda lambda1 = new ResetStateLambda(3, continuation1, 1);
        lambda1.owner = state1;
        return lambda1.invokeSuspend(Unit.INSTANCE);
      default:
        ViewState state2 = (ViewState) p1;
        Continuation continuation2 = (Continuation) p3;
        ResetStateLambda lambda2 = new ResetStateLambda(3, continuation2, 2);
        lambda2.owner = state2;
        return lambda2.invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ViewState state = this.owner;
    switch (this.kind) {
      case 0:
        CoroutineSingletons suspended0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any copy is made.
        ResultKt.throwOnFailure(result);
        // The default-argument mask 7167 has bits 0 to 9, 11 and 12 set, so every field keeps its
        // current value except the eleventh, which becomes false.
        return ViewState.copy(state, null, null, null, null, null, null, null, null, null, null, false, null, false, 7167);
      case 1:
        CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return ViewState.copy(state, null, null, null, null, null, null, null, null, null, null, false, null, false, 7167);
      default:
        CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return ViewState.copy(state, null, null, null, null, null, null, null, null, null, null, false, null, false, 7167);
    }
  }
}
