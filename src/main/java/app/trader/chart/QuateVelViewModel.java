/*
 * View model for the chart screen. It holds data dependencies, a navigator, an analytics resolver
 * and an account scope, and builds a state machine over ProfileViewState. createState registers
 * handlers in order: the navigateBack intent finishes the view model, the state and profile update
 * flows feed update lambdas, the loader gets a retry callback and an error mapper, and the
 * expandChart intent sends ExpandChartEffect. The finished spec becomes a MachineConfig wrapped in
 * a MachineFlow.
 */
package app.trader.chart;

import account.model.AccountRef;
import app.coroutine2.MapUtils;
import app.common.ScreenSpec;
import app.content.ContentState;
import app.contest2.ContestIntentHandler;
import app.coroutine.ViewModel;
import app.dashboard.StateUpdateLambda;
import app.environment2.ApiEndpointResolver;
import app.flows.Flow;
import app.flows.SharedFlow;
import app.compose4.ValueMapper;
import app.viewmodel2.MarketViewModel;
import app.mvi.MviIntentHolder;
import app.profile.DispatchingFunction1;
import app.reflect.Reflection;
import app.shared.MachineConfigs;
import app.trader.data.QuateVelDependencies;
import app.trader.profile.ProfileLambdas;
import app.trading.nav.TradingListener;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

import twofactor.ComposeLambdaDispatcher;

public final class QuateVelViewModel extends ViewModel {
    public final QuateVelDependencies dependencies;
    public final TradingListener navigator;
    public final ApiEndpointResolver analytics;
    public final AccountRef scope;
    /**
     * The single QuateVelIntents instance, returned by getIntentFactory and read by the property
     * references used in createState.
     */
    public final QuateVelIntents intentFactory;

    /**
     * navigator is accepted as a MarketViewModel but stored through the TradingListener type;
     * ScreenCallback uses it to open the trader route.
     */
    public QuateVelViewModel(QuateVelDependencies dependencies, MarketViewModel navigator, ApiEndpointResolver analytics, AccountRef scope) {
        this.dependencies = dependencies;
        this.navigator = navigator;
        this.analytics = analytics;
        this.scope = scope;
        this.intentFactory = new QuateVelIntents();
    }

    @Override
    public final MachineFlow createState() {
        final KClass segmentIntent;
        // The state's KClass is both the spec's type and the key under which every handler below
        // is grouped.
        final ScreenSpec screenSpec = new ScreenSpec(segmentIntent = Reflection.factory.kotlinClass(ProfileViewState.class));
        // Starts in ContentState.INITIAL with both other fields null, paired with a
        // ContestIntentHandler for this view model.
        screenSpec.initial = new Pair<>(new ProfileViewState(ContentState.INITIAL, null, null), new ContestIntentHandler(this, null, 24));
        final SharedFlow navigateBackFlow = intentFlow(NavigateBackProperty.instance);
        final StateHolder stateTransitionBuilder = new StateHolder(navigateBackFlow);
        // Receives the lambda with id 1, whose body calls finish on this view model.
        stateTransitionBuilder.pendingState = new ViewModelSuspendLambda(this, null, 1);
        // Handlers are grouped per state class; the list is created on first use
        final LinkedHashMap activeComponent = (LinkedHashMap) screenSpec.handlers;
        // For the first handler the key is absent, so putNewList creates the list; later lookups
        // reuse it, which keeps handlers in registration order.
        Object segmentComponent = activeComponent.get(segmentIntent);
        ((List) (segmentComponent == null ? MapUtils.putNewList(activeComponent, segmentIntent) : segmentComponent)).add(stateTransitionBuilder);
        final Flow stateUpdates = dependencies.stateUpdates;
        final StateHolder stateTransitionBuilder2 = new StateHolder(stateUpdates);
        // This flow sets activeState rather than pendingState, with a lambda that takes no
        // reference to this view model.
        stateTransitionBuilder2.activeState = new StateUpdateLambda(3, null, 13);
        Object segmentComponent2 = activeComponent.get(segmentIntent);
        ((List) (segmentComponent2 == null ? MapUtils.putNewList(activeComponent, segmentIntent) : segmentComponent2)).add(stateTransitionBuilder2);
        final Flow profileUpdates = dependencies.profileUpdates;
        final StateHolder stateTransitionBuilder3 = new StateHolder(profileUpdates);
        // Profile updates go to ProfileLambdas with id 1, bound to this view model.
        stateTransitionBuilder3.activeState = new ProfileLambdas(this, null, 1);
        Object segmentComponent3 = activeComponent.get(segmentIntent);
        ((List) (segmentComponent3 == null ? MapUtils.putNewList(activeComponent, segmentIntent) : segmentComponent3)).add(stateTransitionBuilder3);
        // Loader handler; ScreenCallback 0, which dispatches the loader again, is passed together
        // with quateVelErrorMapper.
        HandlerRegistry.addSecondaryHandler(screenSpec, dependencies.loader, new ValueMapper(21), new ComposeLambdaDispatcher(25),
                new e4_2(new ScreenCallback(this, 0),
                        new DispatchingFunction1(1, this, QuateVelViewModel.class, "quateVelErrorMapper",
                                "quateVelErrorMapper(Ljava/lang/Throwable;)Lcom/garmetor/core/ui/content/UiError;", 0, 4)), 32);
        // Registered after the loader, which is added through HandlerRegistry instead; among the
        // holders added here it is the fourth in the list.
        final SharedFlow expandChartFlow = intentFlow(ExpandChartProperty.instance);
        final StateHolder stateTransitionBuilder4 = new StateHolder(expandChartFlow);
        stateTransitionBuilder4.pendingState = new ViewModelSuspendLambda(this, null, 0);
        Object segmentComponent4 = activeComponent.get(segmentIntent);
        ((List) (segmentComponent4 == null ? MapUtils.putNewList(activeComponent, segmentIntent) : segmentComponent4)).add(stateTransitionBuilder4);
        // The config is built only after every handler is in the spec.
        final MachineConfig machineConfig = MachineConfigs.fromSpec(screenSpec);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder getIntentFactory() {
        return intentFactory;
    }
}
