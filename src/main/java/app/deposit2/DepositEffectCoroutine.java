/*
 * Runs one of two side effects of DepositFeature as a suspend lambda of arity 4. invoke ignores
 * its first three arguments. It builds a fresh instance with the fourth argument as the
 * continuation and at once runs invokeSuspend with Unit.
 */
package app.deposit2;

import app.coroutine.ViewModel;
import app.feedback2.SnackbarContent;
import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import kotlin.Unit;

/**
 * Shared suspend lambda: kind 0 handles the navigate-back intent,
 * any other kind shows the server error message.
 */
public final class DepositEffectCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {

    public final int kind;

    public final DepositFeature owner;

    public DepositEffectCoroutine(DepositFeature owner, kotlin.coroutines.Continuation continuation, int kind) {

        super(4, continuation);

        this.kind     = kind;
        this.owner    = owner;
    }

    @Override
    public final Object invoke(Object previous, Object current, Object unit, Object continuation) {

        switch (this.kind) {
            case 0: {
                return new DepositEffectCoroutine(owner, (kotlin.coroutines.Continuation) continuation, 0).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return new DepositEffectCoroutine(owner, (kotlin.coroutines.Continuation) continuation, 1).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // owner is used through the base ViewModel type. Only its sendEffect, showMessage and
        // close are called here.
        final ViewModel viewModel = owner;

        switch (this.kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the resume value is a failed Result, so no effect
                // runs after an error.
                kotlin.ResultKt.throwOnFailure(result);
                viewModel.sendEffect(BarCompanion.INSTANCE);

                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // The snackbar with the server error string is queued before close runs, so the
                // order is show first, then close.
                viewModel.showMessage(new SnackbarContent(StatusFilters.singleFilter(R.string.finance_webConfirmation_serverError_message), null, null, 54));
                viewModel.close();

                return Unit.INSTANCE;
            }
        }
    }
}
