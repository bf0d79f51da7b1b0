/*
 * Stores the locals of the suspending OtpRegistrationRepository.check call between suspension
 * points, from channel and codes to attempt and resend counts. When resumed, invokeSuspend keeps
 * the delivered value in result and calls check again with this object, passing null for the other
 * two arguments.
 */
package app.auth.otp;

public final class CheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String channel;
    public OtpRegistrationRepository flow;
    public OtpScheme scheme;
    public String sessionToken;
    public String requestId;
    public String sessionId;
    public Object result;
    public int resumeFlags;
    public String emailAddress;
    /**
     * Fixed at construction; every resume re-enters check on this same repository.
     */
    public final OtpRegistrationRepository owner;
    public String phoneNumber;
    public String userId;
    public String otpCode;
    public int attempts;
    public int resendCount;
    public int remainingSeconds;

    public CheckContinuation(OtpRegistrationRepository otpRegistrationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = otpRegistrationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.resumeFlags |= Integer.MIN_VALUE;
        return OtpRegistrationRepository.check(this.owner, null, null, this);
    }
}
