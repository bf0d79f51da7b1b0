/*
 * Serves two roles, fixed by which constructor built it. Built with one argument, it turns an
 * OtpSchemeScreen into an OtpScreen by creating an OtpViewModel from the providers that the flow
 * view model's OtpModule selects. Built with two arguments, it is the restart block that redraws
 * ScreenContent. Both roles read flowViewModel, whose context must be an OtpModule for the lookup
 * role.
 */
package otp;

import app.auth.keys.AuthKey;

import app.di4.OtpModule;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lifecycle.state.CreationExtras;

import app.cabinet.ui.PaymentFlowViewModel;

import reflect.Reflection;

import app.registry.ViewModelProvider;

import app.task.ComposeUtils;
import runtime.Composer;

import app.coroutine2.MapUtils;

import app.otp.OtpViewModel;

import app.coroutine.ViewModel;

public final class ViewModelLookup implements Function2 {
    /**
     * 1 comes from the one-argument constructor and 0 from the two-argument one.
     */
    public final int classId;
    public final PaymentFlowViewModel flowViewModel;

    public ViewModelLookup(PaymentFlowViewModel paymentFlowViewModel) {
        this.classId = 1;
        this.flowViewModel = paymentFlowViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object candidate;
        ViewModel viewModel;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Redraws the screen for the stored view model with flags from
                // updateChangedFlags(1).
                ScreenContent.renderContent(this.flowViewModel, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                OtpSchemeScreen otpSchemeScreen = (OtpSchemeScreen) obj;
                CreationExtras creationExtras = (CreationExtras) obj2;
                // The cast above already admits only OtpSchemeScreen or null, so this throws only
                // for a null screen.
                if (!(otpSchemeScreen instanceof OtpSchemeScreen)) {
                    throw new NoWhenBranchMatchedException();
                }
                AuthKey authKey = otpSchemeScreen.scheme;
                OtpModule otpModule = (OtpModule) this.flowViewModel.context;
                Object[] objArr2 = {authKey};
                // Providers are matched by the qualified name of OtpViewModel; a null name becomes
                // the empty string.
                String str = Reflection.factory.getOrCreateKotlinClass(OtpViewModel.class).getQualifiedName();
                if (str == null) {
                    str = "";
                }
                // Takes the first provider whose key equals that name. If no provider matches,
                // candidate stays null.
                Iterator it = ((Iterable) otpModule.getSelected()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    } else {
                        candidate = it.next();
                        if (((ViewModelProvider) candidate).key.equals(str)) {
                            break;
                        }
                    }
                }
                ViewModelProvider viewModelProvider = (ViewModelProvider) candidate;
                if (viewModelProvider != null) {
                    // The factory receives a one-element argument array holding the screen's
                    // AuthKey.
                    viewModel = viewModelProvider.factory.create(Arrays.copyOf(objArr2, 1));
                } else {
                    viewModel = null;
                }
                // A missing provider, a null result or a view model of another type all end in the
                // IllegalStateException below, whose message names the class.
                OtpViewModel otpViewModel = (OtpViewModel) (viewModel instanceof OtpViewModel ? viewModel : null);
                if (otpViewModel != null) {
                    return new OtpScreen(authKey, otpViewModel);
                }
                throw new IllegalStateException(MapUtils.concat("ViewModel ", str, " is not registered"));
        }
    }

    public ViewModelLookup(PaymentFlowViewModel paymentFlowViewModel, int i) {
        this.classId = 0;
        this.flowViewModel = paymentFlowViewModel;
    }
}
