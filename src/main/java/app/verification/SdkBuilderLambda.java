/*
 * Coroutine body that builds an SNSMobileSDK for the view model's activity. It passes the access
 * token together with the view model's token provider for expiry, and wraps one handlers object
 * twice, as state-change listener and as completion listener. The built SDK is the coroutine's
 * result.
 */
package app.verification;

import app.accounttypes.DelegatedFunction;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.result.ResultUtils;
import app.sdk.SdkCompleteListener;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.ixrevan.sns.core.SNSMobileSDK;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SdkBuilderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VerificationViewModel this$0;
    public final String $accessToken;
    public final DelegatedFunction $handlers;

    public SdkBuilderLambda(VerificationViewModel verificationViewModel, String str, DelegatedFunction handlers, Continuation continuation) {
        super(2, continuation);
        this.this$0 = verificationViewModel;
        this.$accessToken = str;
        this.$handlers = handlers;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the three captured values into a new instance bound to the given continuation;
        // invoke always runs that copy, never this one.
        return new SdkBuilderLambda(this.this$0, this.$accessToken, this.$handlers, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SdkBuilderLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The same handlers object backs both listeners, so state changes and completion reach one
        // place.
        return new SNSMobileSDK.Builder(this.this$0.activity).withAccessToken(this.$accessToken, this.this$0.tokenProvider).withStateChangedHandler(new SdkStateListener(this.$handlers)).withCompleteHandler(new SdkCompleteListener(this.$handlers)).build();
    }
}
