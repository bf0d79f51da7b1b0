/*
 * Wraps a callback and a Referral so that a call with no arguments passes the referral's userId,
 * wrapped in a UserId, to the callback and returns Unit.
 */
package app.zalmevik.ui2;

import app.ralvovo.model.Referral;

import cache.model.UserId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvoker implements Function0 {
    public final int mode;
    public final Function1 action;
    public final Referral holder;

    public DeferredInvoker(Function1 action, Referral referral, int i) {
        this.mode = i;
        this.action = action;
        this.holder = referral;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Referral referral = this.holder;
        Function1 function1 = this.action;
        // Both branches read userId at call time, so every mode value produces the same call.
        switch (i) {
            case 0:
                long j = referral.userId;
                function1.invoke(new UserId(j));
                return unit;
            default:
                long j2 = referral.userId;
                function1.invoke(new UserId(j2));
                return unit;
        }
    }
}
