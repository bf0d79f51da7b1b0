/*
 * A view model holding a withdrawal state flow and the loaders and flows built from it and from
 * its injected dependencies. The constructor starts state at a WithdrawalState with null, and
 * builds a screen loader and a list loader bound to this instance. It derives derivedState from
 * state, takes the dispatcher reference and state flow from the component container, and takes the
 * user flow from the token store.
 */
package trader.profile;

import app.component.ComponentInfo;
import app.compose.AuthRepository;
import app.coroutine.BranchingSuspendLambda;
import app.coroutine.state.CoroutineScope;
import app.coroutines.UserRepository;
import app.dispatch.CoroutineDispatcherRef;
import app.feature.ConfigQueryContinuation;
import app.feature.SwitchedFlowCollector;
import app.finance.history.FlowSession;
import app.flow.core.Flow;
import app.flow.core.FlowUtils;
import app.flow.core.MutableStateFlow;
import app.flowutil.FlowUtilsKt;
import app.loader.ListLoader;
import app.loader.ScreenLoader;
import app.ui2.ComponentContainer;

public final class QuateVelViewModel extends ComponentInfo {
  public final ComponentContainer deps;

  public final FlowSession repository;

  public final UserRepository tokenStore;

  public final MutableStateFlow state;

  public final ScreenLoader uiState;

  public final ListLoader pendingAction;

  public final Flow derivedState;

  public final CoroutineDispatcherRef settings;

  public final MutableStateFlow resources;

  public final SwitchedFlowCollector config;

  public QuateVelViewModel(ComponentContainer componentContainer, FlowSession flowSession, UserRepository tokenStore, CoroutineScope coroutineScope) {
    super(coroutineScope);
    this.deps = componentContainer;
    this.repository = flowSession;
    this.tokenStore = tokenStore;
    this.state = FlowUtils.stateFlowOf(new WithdrawalState(null));
    this.uiState = ComponentInfo.createScreenLoader(this, new BranchingSuspendLambda(this, null, 17));
    this.pendingAction = ComponentInfo.createListLoader(this, new AuthRepository(this, null));
    // Must follow the assignment of state, since transformFlow is handed this.state and would
    // receive null if the lines were swapped.
    this.derivedState = FlowUtilsKt.transformFlow(this.state, new ConfigQueryContinuation(2, null, 12));
    // Both container fields are cast here, so a container holding other types fails with
    // ClassCastException during construction.
    this.settings = (CoroutineDispatcherRef) componentContainer.dispatcherRef;
    this.resources = (MutableStateFlow) componentContainer.stateFlow;
    this.config = tokenStore.userFlow();
  }
}
