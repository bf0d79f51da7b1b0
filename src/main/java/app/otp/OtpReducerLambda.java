/*
 * Three-argument callbacks that OtpViewModel passes to IntentBinder.bindFlow; both ViewState
 * arguments are ignored and the third is the value from the bound flow. Index 0 emits Skip with a
 * PhoneVerification, 1 emits Success with an AuthResult, and any other index marks the view model
 * initialized.
 */
package app.otp;

import app.auth.keys.AuthResult;
import app.auth.keys.PhoneVerification;

import functions.ComposableContent;

import kotlin.Unit;

public final class OtpReducerLambda implements ComposableContent {
    public final int index;
    public final OtpViewModel viewModel;

    public OtpReducerLambda(OtpViewModel viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewState state = (ViewState) obj;
        ViewState state2 = (ViewState) obj2;
        switch (this.index) {
            case 0:
                // The value must be a PhoneVerification, or this cast throws ClassCastException;
                // index 0 is bound to deps.accountState.
                PhoneVerification phoneVerification = (PhoneVerification) obj3;
                this.viewModel.emitEvent(new Skip(this.viewModel.route, phoneVerification));
                return Unit.INSTANCE;
            case 1:
                AuthResult authResult = (AuthResult) obj3;
                this.viewModel.emitEvent(new Success(this.viewModel.route, authResult));
                return Unit.INSTANCE;
            default:
                Unit unit = (Unit) obj3;
                // OtpViewModel declares this flag volatile, so a write from this callback is
                // visible to other threads that read it.
                this.viewModel.initialized = true;
                return Unit.INSTANCE;
        }
    }
}
