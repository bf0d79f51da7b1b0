/*
 * A three-argument suspend lambda whose behaviour is fixed by the constructor through state. State
 * 0 returns a copy of the given ViewState with its progress clamped to 0..1. State 1 passes the
 * progress value to the stored Function1 and returns Unit. invoke never runs the body on the
 * receiving object; it builds a fresh instance for the given continuation, fills in target and
 * progress, and runs invokeSuspend on that instance.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class UpdateProgressSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
  public float progress;
  public final int state;
  /**
   * Holds the ViewState in state 0 and the Function1 callback in state 1.
   */
  public Object target;

  public UpdateProgressSuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
    super(arity, completion);
    this.state = 0;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third) {
    switch (this.state) {
      case 0: {
        ViewState viewState = (ViewState) first;
        float value = ((Number) second).floatValue();
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) third;
        UpdateProgressSuspendLambda lambda = new UpdateProgressSuspendLambda(3, completion);
        lambda.target = viewState;
        lambda.progress = value;
        return lambda.invokeSuspend(Unit.INSTANCE);
      }
      default: {
        float value = ((Number) second).floatValue();
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) third;
        // The callback is copied from this instance, so one state-1 lambda can be invoked many
        // times with different values. The first argument is ignored here.
        UpdateProgressSuspendLambda lambda = new UpdateProgressSuspendLambda((Function1) this.target, completion);
        lambda.progress = value;
        return lambda.invokeSuspend(Unit.INSTANCE);
      }
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (this.state) {
      case 0: {
        ViewState viewState = (ViewState) this.target;
        float value = this.progress;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(result);
        // coerceIn turns 1.3 into 1.0 and -0.2 into 0.0.
        return ViewState.copy(viewState, RangesKt.coerceIn(value, 0.0F, 1.0F), false, null, null, 14);
      }
      default: {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        float value = this.progress;
        ((Function1) this.target).invoke(value);
        return Unit.INSTANCE;
      }
    }
  }

  public UpdateProgressSuspendLambda(Function1 callback, kotlin.coroutines.Continuation completion) {
    super(3, completion);
    this.state = 1;
    this.target = callback;
  }
}
