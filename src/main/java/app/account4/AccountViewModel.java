/*
 * View model for the accounts screen that turns a user repository and an account repository into
 * many derived flows and loaders, all created eagerly in the constructor on the view model's
 * scope. Mutable banner state lives in screenState, which several derived flows transform, and
 * addSelection updates it in a retry loop. handleAction routes each profile action to the loader
 * for that action, passing either the account or its id.
 */
package app.account4;

import account.model.AssetBucket;
import account.repository.AccountRepositoryImpl;
import account.repository.IndexedFlowCollector;

import app.account5.Account2;
import app.account5.AccountMode;
import app.account5.AlertAction;
import app.account5.OpenDetailsAction;
import app.account5.OpenHelpAction;
import app.account5.OpenReportAction;
import app.account5.OpenTabAction;
import app.account5.ProfileVisibilityAction;
import app.account5.ToggleVisibilityAction;
import app.coroutines.UserRepository;
import app.coroutines2.SuspendLambdaDispatch;
import app.dashboard.MultiStepSuspendLambda;
import app.feature.SwitchedFlowCollector;
import app.flow5.CoroutineTask;
import app.flowutil.FlowUtilsKt;
import app.locale4.LanguageResolver;
import app.pendingorders.PollRetryLambda;
import app.politics.PoliticalExposureViewModel;
import app.profile.DispatchingFunction2;
import app.share.ShareLauncher;
import app.state5.SelectionStore;
import app.trading.MappedFlow;
import app.ui2.ActionSender;
import app.ui2.FlowFactory;

import androidx.glance.appwidget.protobuf.g1_2;

import base.ComponentInfo;

import cache.model.AccountId;

import function.BoundFunctionReference;

import jb0.i1_2;
import jb0.i_2;
import jb0.q1_2;
import jb0.u_2;
import jb0.z1_2;

import kotlin.NoWhenBranchMatchedException;

import loader.ListLoader;
import loader.ScreenLoader;

public final class AccountViewModel extends ComponentInfo {
  /**
   * Mutable banner state, seeded with the Total bucket and both booleans false. balanceState,
   * positionsState and historyState are derived from it.
   */
  public final z1_2 screenState;

  public final i1_2 confirmState;
  public final LanguageResolver tracker;
  public final ScreenLoader alertState;
  public final i1_2 dismissState;
  public final i_2 ratesState;
  public final i_2 headerState;
  public final i_2 titleState;
  public final i_2 balanceState;
  public final i_2 equityState;
  public final i_2 marginState;
  public final ListLoader availabilityState;
  /**
   * Declared as AccountRepository while the constructor receives AccountRepositoryImpl. Its
   * combinedAccounts, scope, statusFlow, userAccounts and refreshHelper feed the fields below.
   */
  public final AccountRepository accountRepository;
  public final SelectionStore billing;
  public final PoliticalExposureViewModel exposure;
  public final PoliticalExposureViewModel exposureForm;
  public final ListLoader feedState;
  public final ListLoader tutorialState;
  public final ScreenLoader dialogState;
  public final i_2 positionsState;
  public final ScreenLoader openDetailsAction;
  public final i_2 pairsState;
  public final i_2 historyState;
  public final ListLoader favoritesState;
  public final i_2 tradingFlow;
  public final i_2 instrumentsFlow;
  public final ScreenLoader openTabAction;
  public final ScreenLoader openSettingsAction;
  public final kb0.j_2 accountsState;
  public final ScreenLoader openHelpAction;
  public final IndexedFlowCollector riskSettings;
  public final i_2 ordersState;
  public final ScreenLoader openReportAction;

  /**
   * Built from the repository's scope flow, held in the view model's scope; titleState is derived
   * from it.
   */
  public final SwitchedFlowCollector selectedTab;

  public final ShareLauncher analytics;
  public final ScreenLoader purchaseState;
  public final ListLoader sortState;
  public final ListLoader helpState;
  public final ScreenLoader filterState;
  public final UserRepository repository;

  /**
   * Field order matters: screenState, selectedTab and availabilityState must be assigned before
   * the flows derived from them, because each transform receives the field's current value when it
   * is built.
   */
  public AccountViewModel(UserRepository repository, AccountRepositoryImpl accountRepository, ShareLauncher analytics, LanguageResolver tracker, SelectionStore billing, gb0.b0_2 scope) {
    super(scope);
    this.repository = repository;
    this.accountRepository = accountRepository;
    this.analytics = analytics;
    this.tracker = tracker;
    this.billing = billing;
    this.screenState = u_2.c(new BannerState(AssetBucket.Total, false, false, s70.h0_2.a));
    this.accountsState = u_2.J(repository.sessionFlow, new SuspendLambdaDispatch(null, this, 20));
    this.headerState = u_2.p(accountRepository.combinedAccounts);
    // Held only in a local, so afterwards it is reachable just through selectedTab.
    i1_2 accountsStateFlow = u_2.H(u_2.p(accountRepository.scope), (lb0.d_2) this.viewModelScope, q1_2.a, null);
    this.selectedTab = new SwitchedFlowCollector(accountsStateFlow, 9);
    // Several transforms share one source: screenState feeds balance, positions and history;
    // userFlow feeds rates and pairs; userStateFlow feeds equity and orders; sessionFlow feeds
    // margin and accountsState.
    this.titleState = FlowUtilsKt.transformFlow(this.selectedTab, new MultiStepSuspendLambda(2, null, 12));
    this.balanceState = FlowUtilsKt.transformFlow(this.screenState, new MultiStepSuspendLambda(2, null, 16));
    this.equityState = FlowUtilsKt.transformFlow(repository.userStateFlow(), new MultiStepSuspendLambda(2, null, 13));
    this.marginState = FlowUtilsKt.transformFlow(repository.sessionFlow, new MultiStepSuspendLambda(2, null, 15));
    this.ratesState = FlowUtilsKt.transformFlow(repository.userFlow(), new MultiStepSuspendLambda(2, null, 14));
    this.exposure = FlowFactory.create(
        this,
        new BannerCoroutine(this, null, 7),
        new SuspendLambdaDispatch(this, null, 19)
    );
    // exposureForm binds readCreateAccountForm and submitCreateAccountForm on accountRepository as
    // its two functions.
    this.exposureForm = FlowFactory.create(
        this,
        new DispatchingFunction2(2, accountRepository, AccountRepository.class, "readCreateAccountForm", "readCreateAccountForm(Lcom/garmetor/jaldalia/feature/account/domain/entity/AccountsAvailability$Category;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 11),
        new BoundFunctionReference(3, 0, AccountRepository.class, accountRepository, "submitCreateAccountForm", "submitCreateAccountForm(Lcom/garmetor/jaldalia/feature/account/domain/entity/AccountsAvailability$Category;Lcom/garmetor/common/feature/form/domain/entity/Form;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;")
    );
    this.dialogState = ComponentInfo.screenLoader(this, new BannerCoroutine(this, null, 5));
    this.availabilityState = ComponentInfo.listLoader(this, new LoadLambda(this, null));
    // Kept as a local, so after the constructor it is reachable only through dismissState.
    ListLoader dismissLoader = ComponentInfo.listLoader(this, new PollRetryLambda(this, null));
    // Both states follow their loader's state filtered with filterActive(true) and then mapped.
    // They are held in the view model's scope, with true as the value passed to H.
    this.confirmState = u_2.H(new MappedFlow(this.availabilityState.state.filterActive(true), 19), (lb0.d_2) this.viewModelScope, q1_2.a, true);
    this.dismissState = u_2.H(new MappedFlow(dismissLoader.state.filterActive(true), 20), (lb0.d_2) this.viewModelScope, q1_2.a, true);
    // Only these two loaders are started here; every other loader is created without a start call
    // in this constructor.
    ActionSender.start(this.availabilityState, null, 3);
    ActionSender.start(dismissLoader, null, 3);
    // AccountSuspendLambda kinds 0, 2, 3, 4 and 5 back favorites, feed, sort, help and tutorial.
    // BannerCoroutine kinds 0 to 8 back exposure and the screen loaders.
    this.sortState = ComponentInfo.listLoader(this, new AccountSuspendLambda(this, null, 3));
    this.filterState = ComponentInfo.screenLoader(this, new BannerCoroutine(this, null, 1));
    this.purchaseState = ComponentInfo.screenLoader(this, new BannerCoroutine(this, null, 0));
    this.helpState = ComponentInfo.listLoader(this, new AccountSuspendLambda(this, null, 4));
    this.feedState = ComponentInfo.listLoader(this, new AccountSuspendLambda(this, null, 2));
    this.tutorialState = ComponentInfo.listLoader(this, new AccountSuspendLambda(this, null, 5));
    this.openDetailsAction = ComponentInfo.screenLoader(this, new BannerCoroutine(this, null, 6));
    this.openSettingsAction = ComponentInfo.screenLoader(this, new BannerCoroutine(this, null, 8));
    this.openTabAction = ComponentInfo.screenLoader(this, new BannerCoroutine(this, null, 2));
    this.openReportAction = ComponentInfo.screenLoader(this, new BannerCoroutine(this, null, 3));
    this.openHelpAction = ComponentInfo.screenLoader(this, new BannerCoroutine(this, null, 4));
    // These three are taken straight from the repository without transformation.
    this.instrumentsFlow = accountRepository.statusFlow;
    this.tradingFlow = accountRepository.userAccounts;
    this.pairsState = FlowUtilsKt.transformFlow(repository.userFlow(), new MultiStepSuspendLambda(2, null, 22));
    this.ordersState = FlowUtilsKt.transformFlow(repository.userStateFlow(), new MultiStepSuspendLambda(2, null, 20));
    this.positionsState = FlowUtilsKt.transformFlow(this.screenState, new MultiStepSuspendLambda(2, null, 21));
    this.riskSettings = accountRepository.refreshHelper;
    this.historyState = FlowUtilsKt.transformFlow(this.screenState, new MultiStepSuspendLambda(2, null, 19));
    // alertState is the one screen loader built on CoroutineTask rather than BannerCoroutine.
    this.alertState = ComponentInfo.screenLoader(this, new CoroutineTask(this, null, 21));
    this.favoritesState = ComponentInfo.listLoader(this, new AccountSuspendLambda(this, null, 0));
  }

  public final void addSelection(AccountMode mode) {
    // Retries until the mode is added to the handled set without a concurrent update in between.
    z1_2 flow;
    Object oldValue;
    do {
      flow = this.screenState;
      // The loop repeats while n returns false, rereading the value each time, so the copy is
      // always built from the latest read.
      oldValue = flow.getValue();
    } while (!flow.n(oldValue, BannerState.copy((BannerState) oldValue, null, s70.v0_2.g(((BannerState) oldValue).handledModeBanners, mode), 7)));
  }

  /**
   * The details, report and help loaders receive only the account id, while the alert, tab and
   * visibility-toggle loaders receive the whole account. Every call passes null and 6.
   */
  public final void handleAction(Account2 account, ProfileVisibilityAction action) {
    AccountId accountId = account.id;
    // The checks run in this order, so an action matching several types goes to the first match.
    if (action instanceof OpenDetailsAction) {
      g1_2.c(this.openDetailsAction, accountId, null, 6);
    } else if (action instanceof AlertAction) {
      g1_2.c(this.alertState, account, null, 6);
    } else if (action instanceof OpenTabAction) {
      g1_2.c(this.openTabAction, account, null, 6);
    } else if (action instanceof OpenReportAction) {
      g1_2.c(this.openReportAction, accountId, null, 6);
    } else if (action instanceof OpenHelpAction) {
      g1_2.c(this.openHelpAction, accountId, null, 6);
    } else {
      // Any other ProfileVisibilityAction subtype throws NoWhenBranchMatchedException, so a new
      // action type needs its own branch here.
      if (!(action instanceof ToggleVisibilityAction)) {
        throw new NoWhenBranchMatchedException();
      }
      g1_2.c(this.openSettingsAction, account, null, 6);
    }
  }

}
