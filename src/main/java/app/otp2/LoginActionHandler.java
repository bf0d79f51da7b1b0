package app.otp2;

import app.auth5.AuthProvider;

import kotlin.Unit;

/**
 * Handles five intent actions, chosen by label. The labels must match those used in buildFlow: 0
 * recover password, 1 register, 2 navigate back, 3 Google, 4 Facebook.
 */
public final class LoginActionHandler extends x70.i_2 implements e80.m_2 {
    public final int label;
    public final LoginViewModel viewModel;

    public LoginActionHandler(LoginViewModel loginViewModel, v70.a_2 continuation, int i) {
        super(4, continuation);
        this.label = i;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int label = this.label;
        SignInViewState signInViewState = (SignInViewState) obj;
        SignInViewState signInViewState2 = (SignInViewState) obj2;
        Unit unit = (Unit) obj3;
        v70.a_2 continuation = (v70.a_2) obj4;
        switch (label) {
            case 0:
                return new LoginActionHandler(viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new LoginActionHandler(viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new LoginActionHandler(viewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new LoginActionHandler(viewModel, continuation, 3).invokeSuspend(Unit.INSTANCE);
            default:
                return new LoginActionHandler(viewModel, continuation, 4).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int label = this.label;
        jd0.e_2 viewModel = this.viewModel;
        switch (label) {
            case 0: {
                w70.a_2 coroutineSuspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                viewModel.e(DormantOption.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                w70.a_2 coroutineSuspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                viewModel.e(ApplicationModule.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                w70.a_2 coroutineSuspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Navigate back calls j() directly instead of emitting an event.
                viewModel.j();
                return Unit.INSTANCE;
            }
            case 3: {
                w70.a_2 coroutineSuspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                viewModel.e(new LoginWithProvider(AuthProvider.Google));
                return Unit.INSTANCE;
            }
            default: {
                w70.a_2 coroutineSuspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                viewModel.e(new LoginWithProvider(AuthProvider.Facebook));
                return Unit.INSTANCE;
            }
        }
    }
}
