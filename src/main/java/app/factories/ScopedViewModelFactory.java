/*
 * Wraps an argument in a ViewModelState bound to the stored coroutine scope, and $r8$classId fixes
 * which type the argument is cast to. Each selector expects one type, so a mismatched argument
 * throws ClassCastException. Selectors 10 and 14 build a ScreenViewModelFactory instead, with a
 * trailing flag of 1 and 0. Every object built by one instance shares the same scope.
 */
package app.factories;

import amountlabel.AmountLabelLambda;

import app.auth.keys.AuthKey;

import kotlinx.coroutines.CoroutineScope;

import app.flow.host.BaseOption;

import app.flow.ui.AuthAction;

import app.flow3.AuthState;

import app.flow5.AuthorizedFlowState;

import app.flow6.FlowAmountLabelLambda;

import app.flow7.FlowDefaults;

import app.flow8.AccountRowLambda;

import app.navigation.SignalsState;

import app.onboarding3.RegistrationStatus;

import app.screen.PlaceholderInterface;

import app.screen.ScreenViewModelFactory;

import app.screen.content.TraderIdentity;

import app.state2.ViewModelState;

import app.trade.ui.ItemMapper;

import app.ui.compose3.ContentLambdaTwo;

import app.ui.content2.InternalTransferOption;

import app.widget.configure.WidgetConfigureMarker;

import kotlin.jvm.functions.Function2;

import my.UiMarker;

import os.CentOption;

import profitability.CountryCodeFormatter;

public final class ScopedViewModelFactory implements ItemMapper {
    public final CoroutineScope $scope;
    /**
     * Chooses the branch in map and is set once, in the constructor. Values 0 to 19 have their own
     * case. Any other value, including a negative one, falls to the default AccountRowLambda case.
     */
    public final int $r8$classId;

    public ScopedViewModelFactory(CoroutineScope coroutineScope, int i) {
        this.$r8$classId = i;
        this.$scope = coroutineScope;
    }

    public ScopedViewModelFactory(Function2 function2, CoroutineScope coroutineScope, int i) {
        this.$r8$classId = i;
        this.$scope = coroutineScope;
    }

    @Override
    public final ViewModelState map(Object obj) {
        Object $this$viewModel = obj;
        // Example: selector 9 with an AmountLabelLambda yields a ViewModelState, while selector 10
        // with the same argument yields a ScreenViewModelFactory carrying 1.
        switch (this.$r8$classId) {
            case 0:
                return new ViewModelState(this.$scope, (SignalsState) $this$viewModel);
            case 1:
                return new ViewModelState(this.$scope, (ContentLambdaTwo) $this$viewModel);
            case 2:
                return new ViewModelState(this.$scope, (WidgetConfigureMarker) $this$viewModel);
            case 3:
                return new ViewModelState(this.$scope, (InternalTransferOption) $this$viewModel);
            case 4:
                return new ViewModelState(this.$scope, (AuthState) $this$viewModel);
            case 5:
                return new ViewModelState(this.$scope, (AuthKey) $this$viewModel);
            case 6:
                return new ViewModelState(this.$scope, (UiMarker) $this$viewModel);
            case 7:
                return new ViewModelState(this.$scope, (CentOption) $this$viewModel);
            case 8:
                return new ViewModelState(this.$scope, (CountryCodeFormatter) $this$viewModel);
            case 9:
                return new ViewModelState(this.$scope, (AmountLabelLambda) $this$viewModel);
            case 10:
                // Same argument type as case 9, but a different result type and the flag 1.
                return new ScreenViewModelFactory(this.$scope, (AmountLabelLambda) $this$viewModel, 1);
            case 11:
                return new ViewModelState(this.$scope, (FlowAmountLabelLambda) $this$viewModel);
            case 12:
                return new ViewModelState(this.$scope, (TraderIdentity) $this$viewModel);
            case 13:
                return new ViewModelState(this.$scope, (PlaceholderInterface) $this$viewModel);
            case 14:
                // Mirrors case 13's argument type but builds a ScreenViewModelFactory with flag 0.
                return new ScreenViewModelFactory(this.$scope, (PlaceholderInterface) $this$viewModel, 0);
            case 15:
                return new ViewModelState(this.$scope, (AuthAction) $this$viewModel);
            case 16:
                return new ViewModelState(this.$scope, (RegistrationStatus) $this$viewModel);
            case 17:
                return new ViewModelState(this.$scope, (AuthorizedFlowState) $this$viewModel);
            case 18:
                return new ViewModelState(this.$scope, (FlowDefaults) $this$viewModel);
            case 19:
                return new ViewModelState(this.$scope, (BaseOption) $this$viewModel);
            default:
                // Covers selector 20 and every value not listed above.
                return new ViewModelState(this.$scope, (AccountRowLambda) $this$viewModel);
        }
    }
}
