/*
 * Runs an action no sooner than delayMillis after startTime, both measured in
 * SystemClock.elapsedRealtime milliseconds. If that much time has already passed, the action runs
 * at once on the invoking thread. Otherwise it is posted to the executor's Handler for the time
 * that remains.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import android.os.Handler;
import android.os.SystemClock;

import com.ixrevan.sns.internal.features.presentation.prooface.FunctionRunnable;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class DelayedRunnable extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $action;
    public final long $delayMillis;
    public final long $startTime;
    public final DelayedExecutor this$0;

    public DelayedRunnable(long startTime, long delayMillis, Function0<Unit> function0, DelayedExecutor delayedExecutor) {
        super(0);
        this.$startTime = startTime;
        this.$delayMillis = delayMillis;
        this.$action = function0;
        this.this$0 = delayedExecutor;
    }

    public final void checkAndRun() {
        // Example: with startTime 1000 and delay 500, a check at 1200 gives an elapsed time of
        // 200, so the action is posted to run after 300 ms. A check at 1600 gives 600, which is at
        // least 500, so the action runs inline.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.$startTime;
        if (elapsedRealtime >= this.$delayMillis) {
            this.$action.invoke();
        } else {
            Handler handler = DelayedExecutor.access$getHandler$p(this.this$0);
            // The posted runnable invokes the action directly and does not re-check the clock.
            handler.postDelayed(new FunctionRunnable(this.$action, 1), this.$delayMillis - elapsedRealtime);
        }
    }

    @Override
    @NotNull
    public Unit invoke() {
        checkAndRun();
        return Unit.INSTANCE;
    }

    public static final void invoke$lambda$0(Function0 function0) {
        function0.invoke();
    }
}
