/*
 * A view model for the trader cabinet that stores its injected repositories and API client. It
 * creates one UI event flow, five screen loaders and one list loader, each driven by a coroutine
 * lambda bound to this instance. profileState starts from the shared default filter in
 * QuateVelDefaults, and tab is always AppEnvironment.Cabinet.
 */
package trader.profile;

import app.calendar.jobs.DispatchLambda;
import app.common.ApiClient;
import app.component.ComponentInfo;
import app.coroutine.BranchingSuspendLambda;
import app.coroutine.state.CoroutineScope;
import app.coroutines.UserRepository;
import app.environment.AppEnvironment;
import app.finance.history.WithdrawalRepository;
import app.flow.core.FlowUtils;
import app.flow.core.MutableStateFlow;
import app.loader.ListLoader;
import app.loader.ScreenLoader;
import app.loader.UiEventFlow;
import app.trading.SwitchingSuspendLambda;
import app.ui.content2.FinanceFlowTask;
import app.ui2.ComponentContainer;

import com.google.android.gms.internal.measurement.ActionCallback;

public final class TraderCabinetViewModel extends ComponentInfo {
    public final UserRepository tokenStore;

    public final ActionCallback session;

    public final ApiClient api;

    public final ComponentContainer deps;

    public final WithdrawalRepository cabinetState;

    public final AppEnvironment tab;

    public final MutableStateFlow profileState;

    public final UiEventFlow cabinetFlow;

    public final ScreenLoader balanceState;

    public final ListLoader historyState;

    public final ScreenLoader ordersState;

    public final ScreenLoader alertState;

    public final ScreenLoader limitsState;

    public final ScreenLoader notificationState;

    public TraderCabinetViewModel(UserRepository userRepository, ActionCallback actionCallback, ApiClient apiClient, ComponentContainer componentContainer, WithdrawalRepository withdrawalRepository, CoroutineScope coroutineScope) {
        super(coroutineScope);
        AppEnvironment appEnvironment = AppEnvironment.Cabinet;
        this.tokenStore = userRepository;
        this.session = actionCallback;
        this.api = apiClient;
        this.deps = componentContainer;
        this.cabinetState = withdrawalRepository;
        this.tab = appEnvironment;
        // Every dependency field is assigned above this point, so each lambda created from here on
        // is handed an instance whose dependencies are already set.
        this.profileState = FlowUtils.stateFlowOf(new FilterState(
                QuateVelDefaults.emptyState));
        this.cabinetFlow = ComponentInfo.createUiEventFlow(this, new SwitchingSuspendLambda(this, null, 29));
        // Balance, orders and limits use the same coroutine class; only the integer argument (1, 2
        // and 0) differs between them.
        this.balanceState = ComponentInfo.createScreenLoader(this, new TransactionSearchCoroutine(this, null, 1));
        this.historyState = ComponentInfo.createListLoader(this, new DispatchLambda(this, null, 4));
        this.ordersState = ComponentInfo.createScreenLoader(this, new TransactionSearchCoroutine(this, null, 2));
        this.alertState = ComponentInfo.createScreenLoader(this, new BranchingSuspendLambda(this, null, 18));
        this.limitsState = ComponentInfo.createScreenLoader(this, new TransactionSearchCoroutine(this, null, 0));
        this.notificationState = ComponentInfo.createScreenLoader(this, new FinanceFlowTask(this, null, 21));
    }
}
