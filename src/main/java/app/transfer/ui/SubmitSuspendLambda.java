/*
 * Suspend step that reacts to a SelectorField arriving with two ViewStates. invoke stores the
 * field on a new instance of the same kind and runs that instance's body at once with Unit. The
 * body passes a ReducerFactory built from the selector to the view model's q, with 4 for kind 0
 * and 5 for any other kind, and returns Unit without suspending.
 */
package app.transfer.ui;

import app.feature.ReducerFactory;
import app.form3.SelectorField;

import kotlin.Unit;

public final class SubmitSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * invoke captures this for the new instance; it stays null on the factory instance.
     */
    public SelectorField selector;
    public final int kind;
    public final TransferViewModel presenter;

    public SubmitSuspendLambda(int kind, kotlin.coroutines.Continuation continuation, TransferViewModel presenter) {
        super(4, continuation);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        ViewState viewState = (ViewState) obj;
        ViewState viewState2 = (ViewState) obj2;
        SelectorField selectorField = (SelectorField) obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        switch (kind) {
            case 0:
                SubmitSuspendLambda submitSuspendLambda = new SubmitSuspendLambda(0, continuation, this.presenter);
                submitSuspendLambda.selector = selectorField;
                return submitSuspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                SubmitSuspendLambda submitSuspendLambda2 = new SubmitSuspendLambda(1, continuation, this.presenter);
                submitSuspendLambda2.selector = selectorField;
                return submitSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        TransferViewModel transferViewModel = this.presenter;
        switch (kind) {
            case 0:
                SelectorField selectorField = this.selector;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed Result; invoke passes Unit, so this path never throws.
                kotlin.ResultKt.throwOnFailure(obj);
                // A null selector, or one with an empty customValues list, is skipped, so no
                // ReducerFactory is built or sent.
                if (selectorField != null && !selectorField.customValues.isEmpty()) {
                    transferViewModel.q(new ReducerFactory(selectorField, 4));
                }
                return Unit.INSTANCE;
            default:
                SelectorField selectorField2 = this.selector;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                if (selectorField2 != null && !selectorField2.customValues.isEmpty()) {
                    transferViewModel.q(new ReducerFactory(selectorField2, 5));
                }
                return Unit.INSTANCE;
        }
    }
}
