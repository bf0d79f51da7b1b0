/*
 * Suspend lambda that launches an SDK instance already built by SdkBuilderCoroutine. It never
 * suspends, so the first invokeSuspend calls launch and finishes with Unit.
 */
package app.kyc;

import com.ixrevan.sns.core.SNSMobileSDK;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SdkLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SNSMobileSDK.SDK sdk;

    public SdkLaunchCoroutine(SNSMobileSDK.SDK sdk, Continuation continuation) {
        super(2, continuation);
        this.sdk = sdk;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start keeps the same SDK object and binds the new continuation.
        return new SdkLaunchCoroutine(this.sdk, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SdkLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown here, so launch is skipped when the
        // coroutine resumes with an exception.
        ResultKt.throwOnFailure(obj);
        this.sdk.launch();
        return Unit.INSTANCE;
    }
}
