/*
 * Three suspend side effects on an ApplicationFeature, chosen by caseId and started through the
 * four-argument invoke. Case 0 sends through the environment's messenger with ActionSender.send,
 * case 1 calls dismiss, and every other id opens SupportMenuItem through resources. invoke builds
 * a fresh instance with the same feature and the caller's continuation and runs it at once. No
 * body suspends, so each returns Unit.
 */
package app.agreement;

import app.functions.QuadFunction;
import app.menu.SupportMenuItem;
import app.ui2.ActionSender;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SideEffectLambda extends SuspendLambda implements QuadFunction {
    // selects which of the merged lambda bodies runs
    public final int caseId;
    /**
     * The feature that all three bodies act on; it is copied unchanged into each fresh instance.
     */
    public final ApplicationFeature viewModel;

    public SideEffectLambda(ApplicationFeature applicationFeature, Continuation continuation, int i) {
        // Arity 4 matches the four parameters of invoke, the last of which is the continuation.
        super(4, continuation);
        this.caseId = i;
        this.viewModel = applicationFeature;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.caseId;
        // The casts enforce argument types: a first or second argument that is not a
        // ContentViewState, a third that is not Unit, or a fourth that is not a Continuation
        // throws ClassCastException, while null passes.
        ContentViewState contentViewState = (ContentViewState) obj;
        ContentViewState contentViewState2 = (ContentViewState) obj2;
        Unit unit = (Unit) obj3;
        Continuation continuation = (Continuation) obj4;
        switch (i) {
            case 0:
                return new SideEffectLambda(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new SideEffectLambda(this.viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
            // Any caseId other than 0 or 1 becomes 2, which invokeSuspend also sends to its
            // default branch.
            default:
                return new SideEffectLambda(this.viewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.caseId;
        ApplicationFeature applicationFeature = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ActionSender.send(applicationFeature.environment.messenger, null, 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                applicationFeature.dismiss();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                applicationFeature.resources.open(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
