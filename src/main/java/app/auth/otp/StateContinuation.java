/*
 * Carries the suspended state of OtpRegistrationRepository.getState: label tracks where execution
 * resumes and result holds the value delivered on resumption. invokeSuspend stores that value and
 * calls getState again with this same continuation.
 */
package app.auth.otp;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OtpRegistrationRepository owner;

    public StateContinuation(OtpRegistrationRepository otpRegistrationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = otpRegistrationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getState(this);
    }
}
