/*
 * Builds the add-wallet screen model over a withdrawal repository. The constructor launches
 * loaders through the base class for the form state, balance, connected account and submit state,
 * and creates an error state flow that starts as an empty list. The wallets flow wraps the
 * repository's wallets, and a transformed copy of it is exposed as sortedWallets. The form loader
 * is built from a function reference to readAddWalletForm on the repository plus a separate
 * suspend lambda.
 */
package app.actions3;

import app.collections.EmptyList;

import app.coroutine.state.ScopeHolder;

import app.coroutines2.SuspendLambdaDispatch;

import app.dashboard.MultiStepSuspendLambda;

import app.finance.history.WithdrawalRepository;

import app.flow5.CoroutineTask;

import app.flows.Flow;
import app.flows.FlowUtils;
import app.flows.MutableStateFlow;

import app.flowutil.FlowUtilsKt;

import app.forms.FormLoader;

import app.loader.ScreenLoader;

import app.profile.DispatchingFunction2;

import app.timeout.TimeoutToken;

import app.ui2.FormLoaders;

import app.viewmodel.BaseViewModel;

public final class AddWalletViewModel extends BaseViewModel {
   public final WithdrawalRepository state;
   public final ScreenLoader formState;
   public final MutableStateFlow errors;
   public final MutableStateFlow visibleErrors;
   public final FormLoader addWalletForm;
   public final Flow wallets;
   public final Flow sortedWallets;
   public final ScreenLoader balance;
   public final ScreenLoader connectedAccount;
   public final ScreenLoader submitState;

   public AddWalletViewModel(WithdrawalRepository state, ScopeHolder scope) {
      super(scope);
      this.state = state;
      this.formState = BaseViewModel.launchLoader(this, new ActionHandler(this, null, 0));
      this.errors = FlowUtils.mutableStateFlow(EmptyList.INSTANCE);
      // visibleErrors is the same MutableStateFlow instance as errors, so a value written to one
      // is seen through the other.
      this.visibleErrors = this.errors;
      this.balance = BaseViewModel.launchLoader(this, new CoroutineTask(this, null, 19));
      this.connectedAccount = BaseViewModel.launchLoader(this, new TimeoutToken(this, null, 26));
      // the form is read through a reference to the repository's readAddWalletForm
      this.addWalletForm = FormLoaders.create(this,
            new DispatchingFunction2(2, state, BarCompanion.class, "readAddWalletForm",
                  "readAddWalletForm(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 9),
            new SuspendLambdaDispatch(this, null, 17));
      this.wallets = FlowUtils.asFlow(state.wallets);
      // sortedWallets is derived from wallets, so wallets must be assigned first; the transform is
      // a suspend lambda applied through transformFlow.
      this.sortedWallets = FlowUtilsKt.transformFlow(this.wallets, new MultiStepSuspendLambda(2, null, 2));
      // The submit loader uses ActionHandler with mode 1, while formState uses the same class with
      // mode 0.
      this.submitState = BaseViewModel.launchLoader(this, new ActionHandler(this, null, 1));
   }
}
