/*
 * Decides from four inputs whether the prompt may appear. invoke unboxes the dismissed flag,
 * attempt count, last-shown time and enabled flag into a fresh instance and returns its
 * invokeSuspend result, a boolean computed without suspending.
 */
package reminder;

import e80.n_2;

import j$.time.Duration;
import j$.time.LocalDateTime;

import kotlin.Unit;

import r70.p_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PromptCondition extends i_2 implements n_2
{
    public boolean dismissed;
    public int attempts;
    public LocalDateTime lastShown;
    public boolean enabled;

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3, final Object p4) {
        // A null flag or count throws NullPointerException while unboxing. Only the time may be
        // null, and a null time passes the time check.
        final boolean booleanValue = (Boolean)p0;
        final int intValue = ((Number)p1).intValue();
        final LocalDateTime localDateTime = (LocalDateTime)p2;
        final boolean booleanValue2 = (Boolean)p3;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p4;
        final PromptCondition promptCondition = new PromptCondition(5, continuation);
        promptCondition.dismissed = booleanValue;
        promptCondition.attempts = intValue;
        promptCondition.lastShown = localDateTime;
        promptCondition.enabled = booleanValue2;
        return promptCondition.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final boolean dismissed = this.dismissed;
        final int attempts = this.attempts;
        final LocalDateTime lastShown = this.lastShown;
        final boolean enabled = this.enabled;
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // toDays truncates toward zero, so a lastShown 23 hours ago yields 0 and fails, while 25
        // hours ago yields 1 and passes. A future lastShown fails too. Attempt counts 0 to 3 pass;
        // 4 and above fail.
        p_2.a(o);
        // not dismissed, enabled, under four attempts, and at least a day since last shown
        return !dismissed && enabled && attempts < 4 && (lastShown == null || Duration.between(lastShown, LocalDateTime.now()).toDays() > 0L);
    }

    public PromptCondition(final int n, final kotlin.coroutines.Continuation continuation) {
        super(n, continuation);
    }
}
