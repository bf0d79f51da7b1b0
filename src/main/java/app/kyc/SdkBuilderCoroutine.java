/*
 * Suspend lambda that builds the verification SDK for the presenter's activity. It supplies the
 * access token with the presenter's stateHolder, and routes both state changes and completion to
 * one DelegatedFunction. There are no suspension points, so the first invokeSuspend returns the
 * built SDK.
 */
package app.kyc;

import com.ixrevan.sns.core.SNSMobileSDK;

import app.accounttypes.DelegatedFunction;

import app.callbacks.SdkCompleteHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SdkBuilderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String accessToken;
    public final KycPresenter presenter;
    public final DelegatedFunction sdkHandlers;

    public SdkBuilderCoroutine(KycPresenter kycPresenter, String str, DelegatedFunction delegatedFunction, Continuation continuation) {
        super(2, continuation);
        this.presenter = kycPresenter;
        this.accessToken = str;
        this.sdkHandlers = delegatedFunction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        KycPresenter kycPresenter = this.presenter;
        String str = this.accessToken;
        DelegatedFunction delegatedFunction = this.sdkHandlers;
        return new SdkBuilderCoroutine(kycPresenter, str, delegatedFunction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SdkBuilderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so no SDK is built after an exception resume.
        ResultKt.throwOnFailure(obj);

        KycPresenter kycPresenter = this.presenter;
        DelegatedFunction delegatedFunction = this.sdkHandlers;
        // Both handlers wrap the same sdkHandlers. As a result, state-change and completion events
        // arrive at one function.
        return new SNSMobileSDK.Builder(kycPresenter.activity).withAccessToken(this.accessToken, kycPresenter.stateHolder).withStateChangedHandler(new SdkStateListener(delegatedFunction)).withCompleteHandler(new SdkCompleteHandler(delegatedFunction)).build();
    }
}
