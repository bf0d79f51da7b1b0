/*
 * Coroutine body that launches an SDK instance it was built with: invoke makes a fresh copy bound
 * to the given continuation through create, then runs invokeSuspend on that copy, which checks the
 * resume value and calls launch.
 */
package app.verification;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.result.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.ixrevan.sns.core.SNSMobileSDK;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchSdkLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SNSMobileSDK.SDK $sdk;

    public LaunchSdkLambda(SNSMobileSDK.SDK sdk, Continuation continuation) {
        super(2, continuation);
        this.$sdk = sdk;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchSdkLambda(this.$sdk, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchSdkLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checked first so that a failed resume value is raised before the SDK is launched.
        ResultUtils.throwOnFailure(obj);
        this.$sdk.launch();
        return Unit.a;
    }
}
