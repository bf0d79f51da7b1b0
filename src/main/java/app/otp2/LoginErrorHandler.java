/*
 * Handles the two outcomes of a sign-in attempt for LoginViewModel, chosen by the kind given at
 * construction. Kind 0 takes a successful AuthOutcome and passes LoginCompleted to the view
 * model's e. Any other kind takes a Throwable and turns it into a dialog, an OTP step, an alert or
 * a snackbar. buildFlow gives one of each to setupScreen.
 */
package app.otp2;

import app.animation2.AuthStatusContent;
import app.auth5.AuthOutcome;
import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import app.menu.MenuActionListener;
import com.garmetor.common.domain.entity.error.EuCountriesNotAvailableError;
import com.garmetor.common.feature.auth.domain.entity.OtpRequired;
import com.garmetor.core.domain.entity.ApiError;
import com.garmetor.core.domain.entity.DomainEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginErrorHandler implements Function1 {
    public final int kind;
    public final LoginViewModel viewModel;

    public LoginErrorHandler(LoginViewModel loginViewModel, int i) {
        this.kind = i;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AuthOutcome authOutcome = (AuthOutcome) obj;
                LoginCompleted loginCompleted = LoginCompleted.INSTANCE;
                this.viewModel.e(loginCompleted);
                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                // The branches are checked in order, so cooldown, OTP and country errors are
                // handled before the DomainEntity test even if they are also DomainEntity types.
                boolean isCooldown = th instanceof ApiError.LoginCooldown;
                LoginViewModel loginViewModel = this.viewModel;
                if (isCooldown) {
                    ApiError.LoginCooldown loginCooldown = (ApiError.LoginCooldown) th;
                    String str = loginCooldown.errorTitle;
                    String str2 = loginCooldown.errorDescription;
                    Long l = loginCooldown.cooldownSeconds;
                    MenuActionListener menuActionListener = loginViewModel.navigator;
                    // The cooldown dialog gets the remaining seconds as a boxed Long that may be
                    // null, along with the title, the description and the navigator.
                    loginViewModel.send(new AuthStatusContent(l, str, str2, menuActionListener, 0));
                } else if (th instanceof OtpRequired) {
                    // An OTP challenge is not shown as an error; its scheme is carried on in
                    // OtpRequired2 through e.
                    loginViewModel.e(new OtpRequired2(((OtpRequired) th).scheme));
                } else if (th instanceof EuCountriesNotAvailableError) {
                    loginViewModel.send(LoginAlerts.countryNotAvailableAlert);
                } else if (!(th instanceof DomainEntity)) {
                    loginViewModel.send(new SnackbarContent(ErrorStateMapper.getErrorMessage(th), null, null, 54));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
