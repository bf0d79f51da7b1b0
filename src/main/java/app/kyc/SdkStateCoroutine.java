/*
 * Four-argument suspend lambda serving two KycPresenter handlers, chosen by variant. Variant 0
 * handles the back intent by passing RegistrationStep.Generic to e. Variant 1 handles the
 * completion binding by launching the store's completeTask. Neither branch suspends.
 */
package app.kyc;

import app.ui2.ActionSender;

import com.ixrevan.sns.core.data.model.SNSCompletionResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import progress.RegistrationStep;

public final class SdkStateCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int variant;
    public final KycPresenter presenter;

    public SdkStateCoroutine(KycPresenter kycPresenter, Continuation continuation, int i) {
        super(4, continuation);
        this.variant = i;
        this.presenter = kycPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each call builds a fresh instance with the same variant and the given continuation, then
        // runs it at once. Only the fourth argument is carried into that instance.
        switch (this.variant) {
            case 0:
                LoadingViewState loadingViewState = (LoadingViewState) obj;
                LoadingViewState loadingViewState2 = (LoadingViewState) obj2;
                Unit unit = (Unit) obj3;
                return new SdkStateCoroutine(this.presenter, (Continuation) obj4, 0).invokeSuspend(Unit.INSTANCE);
            default:
                LoadingViewState loadingViewState3 = (LoadingViewState) obj;
                LoadingViewState loadingViewState4 = (LoadingViewState) obj2;
                // The third argument in this branch is the SDK's completion result.
                SNSCompletionResult sNSCompletionResult = (SNSCompletionResult) obj3;
                return new SdkStateCoroutine(this.presenter, (Continuation) obj4, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The back intent moves the flow to the Generic registration step.
                this.presenter.e(RegistrationStep.Generic);
                return Unit.INSTANCE;

            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Once the SDK reports completion, the store's completion task is launched.
                ActionSender.launch(this.presenter.store.completeTask, null, 3);
                return Unit.INSTANCE;
        }
    }
}
