/*
 * Suspend lambda that works out which account modes to flag from the account, two activity flags
 * and a set of modes. invoke copies its four arguments onto a fresh instance and runs its body at
 * once. restricted is fixed at construction and shared by every copy.
 */
package app.account4;

import app.account5.Account2;
import app.account5.AccountMode;
import app.account5.OrderPayload;
import app.account5.TradingMode;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class AccessFlagsLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

  public final boolean restricted;
  public Account2 state;
  public boolean demoActive;
  public boolean copyActive;
  public Set flags;

  public AccessFlagsLambda(boolean restricted, Continuation continuation) {
    super(5, continuation);
    this.restricted = restricted;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
    Account2 account = (Account2) p1;
    boolean demo = (Boolean) p2;
    boolean copy = (Boolean) p3;
    Set set = (Set) p4;
    Continuation continuation = (Continuation) p5;
    // The four fields hold per-call state, so they go onto a new instance rather than this one.
    AccessFlagsLambda lambda = new AccessFlagsLambda(restricted, continuation);
    lambda.state = account;
    lambda.demoActive = demo;
    lambda.copyActive = copy;
    lambda.flags = set;
    return lambda.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Account2 state = this.state;
    boolean demoActive = this.demoActive;
    boolean copyActive = this.copyActive;
    Set flags = this.flags;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // A mode is flagged only when it applies to the account, is not active and, if restricted, not yet in the set.
    boolean demoLocked = (state.mode == TradingMode.Demo) && !demoActive && (!restricted || !flags.contains(AccountMode.Demo));
    boolean copyLocked = (state.kind == OrderPayload.Copyright) && !copyActive && (!restricted || !flags.contains(AccountMode.Copy));
    t70.j_2 builder = new t70.j_2();
    // Demo is added before Copy, and the builder receives at most these two modes.
    if (demoLocked) builder.add(AccountMode.Demo);
    if (copyLocked) builder.add(AccountMode.Copy);
    return s70.t0_2.a(builder);
  }
}
