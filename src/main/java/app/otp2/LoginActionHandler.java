/*
 * Runs the side effect for one login-screen intent, chosen by the label given at construction.
 * LoginViewModel.buildFlow attaches one instance per intent as a transition action. When a
 * transition fires, invoke makes a fresh copy with the same label, bound to the continuation it
 * was given. It then runs invokeSuspend, which calls into the view model and returns Unit without
 * suspending.
 */
package app.otp2;

import app.auth5.AuthProvider;

import kotlin.Unit;

public final class LoginActionHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Label to intent, as wired in buildFlow: 0 recoverPassword, 1 register, 2 navigateBack, 3
     * Google login, 4 Facebook login.
     */
    public final int label;
    public final LoginViewModel viewModel;

    public LoginActionHandler(LoginViewModel loginViewModel, kotlin.coroutines.Continuation continuation, int i) {
        // Arity 4 matches Function4: two SignInViewState values, a Unit and the continuation.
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
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        // The casts above throw ClassCastException if the flow passes other types. Label 4, and
        // any value that is not 0 to 3, reaches the default branch.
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
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke passes Unit.INSTANCE, which is not a failed Result, so throwOnFailure
                // returns normally on that path.
                kotlin.ResultKt.throwOnFailure(obj);
                viewModel.e(DormantOption.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Label 1, used for the register intent, hands ApplicationModule to the view
                // model's e.
                viewModel.e(ApplicationModule.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Label 2, used for navigateBack, calls j on the view model instead of e.
                viewModel.j();
                return Unit.INSTANCE;
            }
            case 3: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Label 3 wraps the provider in LoginWithProvider, so equal intents compare equal
                // by provider.
                viewModel.e(new LoginWithProvider(AuthProvider.Google));
                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Default branch: label 4 for Facebook login, and also any label outside 0 to 3.
                viewModel.e(new LoginWithProvider(AuthProvider.Facebook));
                return Unit.INSTANCE;
            }
        }
    }
}
