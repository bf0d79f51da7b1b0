/*
 * Four-argument suspend callback bound to a TwoFactorViewModel whose variant picks the effect: 0
 * closes the view model, and any other value shows the alternative-financial change-success
 * snackbar. invoke ignores the first three arguments, builds a fresh instance with the same
 * variant and the fourth argument as its continuation, runs it at once and returns Unit.
 */
package twofactor;

import app.continuation.Continuation;
import app.feedback2.SnackbarContent;
import app.functions.QuadFunction;
import app.result.ResultUtils;
import app.suspend.SuspendLambda;
import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import kotlin.Unit;

public final class ChangeSuccessLambda extends SuspendLambda implements QuadFunction {
    public final int variant;
    public final TwoFactorViewModel this$0;

    public ChangeSuccessLambda(TwoFactorViewModel viewModel, Continuation $completion, int variant) {
        // Arity 4 matches the QuadFunction signature.
        super(4, $completion);
        this.variant = variant;
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object obj) {
        switch (this.variant) {
            case 0:
                ChangeSuccessLambda handlePasswordChangeSuccess = new ChangeSuccessLambda(this.this$0, (Continuation) obj, 0);
                Unit unit = Unit.a;
                // The result of invokeSuspend is discarded; both variants return Unit directly
                // without suspending.
                handlePasswordChangeSuccess.invokeSuspend(Unit.a);
                return unit;
            default:
                ChangeSuccessLambda voidContinuation = new ChangeSuccessLambda(this.this$0, (Continuation) obj, 1);
                Unit unit2 = Unit.a;
                voidContinuation.invokeSuspend(Unit.a);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.variant) {
            case 0:
                ResultUtils.throwOnFailure($result);
                this.this$0.close();
                return Unit.a;
            default:
                ResultUtils.throwOnFailure($result);
                this.this$0.showSnackbar(new SnackbarContent(StatusFilters.singleFilter(R.string.twoFactor_alternativeFinancial_change_success), null, null, 62));
                return Unit.a;
        }
    }
}
