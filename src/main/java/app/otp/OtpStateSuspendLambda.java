/*
 * Reducers for the OTP code. OtpViewModel uses index 0 for dismissCodeError and index 1 for
 * deleteDigit. invoke puts the incoming ViewState on a new instance bound to the continuation, and
 * invokeSuspend returns a ViewState.copy of it: index 0 sets code to the empty string, and index 1
 * replaces code with kotlin.text.v_2.a0(1, code).
 */
package app.otp;

import coroutines.Continuation;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.jvm.internal.SuspendLambda;

import functions.ComposableContent;

import kotlin.Unit;

import result.ResultUtils;

public final class OtpStateSuspendLambda extends SuspendLambda implements ComposableContent {
    /**
     * Set by invoke on the fresh instance before invokeSuspend reads it; it stays null on the
     * instances OtpViewModel registers.
     */
    public ViewState state;
    public final int index;

    /**
     * i is the arity; every construction passes 3 (state, payload, continuation).
     */
    public OtpStateSuspendLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewState state = (ViewState) obj;
        Unit unit = (Unit) obj2;
        Continuation completion = (Continuation) obj3;
        switch (this.index) {
            case 0:
                // A new instance per call keeps each run's captured state apart from other runs
                // and from the registered instance.
                OtpStateSuspendLambda OtpStateSuspendLambda = new OtpStateSuspendLambda(3, completion, 0);
                OtpStateSuspendLambda.state = state;
                return OtpStateSuspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                OtpStateSuspendLambda OtpStateSuspendLambda2 = new OtpStateSuspendLambda(3, completion, 1);
                OtpStateSuspendLambda2.state = state;
                return OtpStateSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                ViewState state = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return ViewState.copy(state, "", null, null, false, false, null, null, false, false, false, null, 126974);
            default:
                ViewState state2 = this.state;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // This reads state2.code, so state must already be set; invoke sets it before this
                // runs.
                return ViewState.copy(state2, kotlin.text.v_2.a0(1, state2.code), null, null, false, false, null, null, false, false, false, null, 131070);
        }
    }
}
