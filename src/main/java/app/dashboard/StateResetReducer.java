/*
 * Suspending state reducer with seven variants picked by type. invoke receives the current
 * ViewState, a second value it ignores and the continuation, builds a fresh reducer of the same
 * type, stores the state on it and runs invokeSuspend at once with Unit. invokeSuspend returns a
 * copy of that state through ViewState.copy, whose mask decides which argument slots replace the
 * held values. Every argument passed is null, 0.0F or false, so the variants differ only by mask.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class StateResetReducer extends SuspendLambda implements Function3
{
  /**
   * Set by invoke on the new instance before invokeSuspend reads it.
   */
  public ViewState state;
  public final int type;
  
  public StateResetReducer(int paramInt, Continuation paramContinuation, int paramInt2)
  {
    super(paramInt, paramContinuation);
    type = paramInt2;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3)
  {
    int i0 = type;
    ViewState localViewState = (ViewState)paramObject1;
    StateResetReducer localRe;
    switch (i0)
    {
    case 0: 
      // Each call gets its own instance, so the state field set next is not shared between
      // reductions; the arity 3 matches Function3.
      localRe = new StateResetReducer(3, (Continuation)paramObject3, 0);
      localRe.state = localViewState;
      return localRe.invokeSuspend(Unit.INSTANCE);
    case 1: 
      localRe = new StateResetReducer(3, (Continuation)paramObject3, 1);
      localRe.state = localViewState;
      return localRe.invokeSuspend(Unit.INSTANCE);
    case 2: 
      localRe = new StateResetReducer(3, (Continuation)paramObject3, 2);
      localRe.state = localViewState;
      return localRe.invokeSuspend(Unit.INSTANCE);
    case 3: 
      localRe = new StateResetReducer(3, (Continuation)paramObject3, 3);
      localRe.state = localViewState;
      return localRe.invokeSuspend(Unit.INSTANCE);
    case 4: 
      localRe = new StateResetReducer(3, (Continuation)paramObject3, 4);
      localRe.state = localViewState;
      return localRe.invokeSuspend(Unit.INSTANCE);
    case 5: 
      localRe = new StateResetReducer(3, (Continuation)paramObject3, 5);
      localRe.state = localViewState;
      return localRe.invokeSuspend(Unit.INSTANCE);
    default: 
      localRe = new StateResetReducer(3, (Continuation)paramObject3, 6);
      localRe.state = localViewState;
      return localRe.invokeSuspend(Unit.INSTANCE);
    }
  }
  
  // each type clears a different group of state values, chosen by the copy mask
  @Override
  public final Object invokeSuspend(Object obj)
  {
    int i0 = type;
    ViewState localViewState = state;
    switch (i0)
    {
    case 0: 
      // Rethrows when the value passed in is a failed Result; the Unit from invoke passes through.
      ResultKt.throwOnFailure(obj);
      // Types 0 to 2 share mask 10485759, which is 0x9FFFFF with bits 21 and 22 clear; those slots
      // take null arguments, so all three return the same copy.
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 10485759);
    case 1: 
      ResultKt.throwOnFailure(obj);
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 10485759);
    case 2: 
      ResultKt.throwOnFailure(obj);
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 10485759);
    case 3: 
      ResultKt.throwOnFailure(obj);
      // Mask 16711679 is 0xFEFFFF: only bit 16 is clear, so just that one slot receives its null
      // argument.
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 16711679);
    case 4: 
      ResultKt.throwOnFailure(obj);
      // Types 4 to 6 share 6291455, which is 0x5FFFFF with bits 21 and 23 clear, and all three
      // return the same copy.
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 6291455);
    case 5: 
      ResultKt.throwOnFailure(obj);
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 6291455);
    default: 
      ResultKt.throwOnFailure(obj);
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 6291455);
    }
  }
}
