/*
 * Builds the screen's ScreenSpec: an initial ViewState paired with a start action, then handlers
 * appended in order under the ViewState class for the back click, the dependencies' state flow,
 * the data flow, the load-next-page click and the action flow. f exposes the one NavigationRoutes
 * whose flows drive the two click handlers.
 */
package app.ui.screen2;

import app.tasks2.ScreenDependencies;
import app.common.ScreenSpec;
import app.pin.ParamMapper;
import app.auth.screen.StateTransforms;
import app.tradehistory.TradeHistoryLambda;
import app.coroutine2.MapUtils;
import app.menu.Currency2;
import com.google.android.gms.internal.measurement.e4_2;
import analytics5.MarketUpdateContinuation;
import kotlin.Pair;
import kotlin.reflect.KClass;
import lorlato.HandlerRegistry;
import app.competition.ActivityStatus;
import app.ui.compose2.EmptyAction;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class ScreenViewModel extends jd0.e_2 {
    public final ScreenDependencies dependencies;
    public final NavigationRoutes navigation;

    public ScreenViewModel(ScreenDependencies dependencies) {
        this.dependencies = dependencies;
        // Created once per view model, so f returns the same routes object on every call.
        this.navigation = new NavigationRoutes();
    }

    @Override
    public final fd0.a_2 b() {
        Object obj;
        KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class);
        ScreenSpec spec = new ScreenSpec(kClass);
        s70.f0_2 emptyList = s70.f0_2.a;
        ActivityStatus activityStatus = ActivityStatus.Active;
        // The initial state uses s70.f0_2.a for both list fields, Active status, the default
        // currency and no action; the paired ActionContinuation kind 0 passes TryUseCache with
        // dependencies.flow when the screen starts.
        spec.initial = new Pair<>(new ViewState(emptyList, activityStatus, emptyList, null, Currency2.DEFAULT, EmptyAction.INSTANCE), new ActionContinuation(this, null, 0));

        jb0.n1_2 clickFlow = i(NavigateBackProperty.INSTANCE);
        fd0.h_2 transitionHolder = new fd0.h_2(clickFlow);
        // ClickContinuation kind 0 handles each navigateBack event.
        transitionHolder.c = new ClickContinuation(this, null, 0);

        LinkedHashMap transitions = (LinkedHashMap) spec.handlers;
        obj = transitions.get(kClass);
        // Fetches or creates the handler list for the ViewState class; every later append goes
        // into that same list, so handlers keep the order in which they are added.
        if (obj == null) {
            obj = MapUtils.getOrPut(transitions, kClass);
        }
        ((Collection) ((List) obj)).add(transitionHolder);
        ScreenDependencies deps = this.dependencies;
        jb0.i_2 stateFlow = deps.stateFlow;
        fd0.h_2 secondProducer = new fd0.h_2(stateFlow);
        // This holder fills field b, while the click holders fill field c.
        secondProducer.b = new MarketUpdateContinuation(3, null, 13);
        obj = transitions.get(kClass);
        if (obj == null) {
            obj = MapUtils.getOrPut(transitions, kClass);
        }
        ((Collection) ((List) obj)).add(secondProducer);
        HandlerRegistry.addSecondaryHandler(spec, deps.flow, new ParamMapper(7), new StateTransforms(2), new e4_2(new TradeHistoryLambda(14, this)), 48);
        jb0.n1_2 loadFlow = i(LoadNextPageProperty.INSTANCE);
        fd0.h_2 fourthHolder = new fd0.h_2(loadFlow);
        // ClickContinuation kind 1 handles each loadNextPage event.
        fourthHolder.c = new ClickContinuation(this, null, 1);
        obj = transitions.get(kClass);
        if (obj == null) {
            obj = MapUtils.getOrPut(transitions, kClass);
        }
        ((Collection) ((List) obj)).add(fourthHolder);
        ScreenDependencies deps2 = this.dependencies;
        b8.g0_2.d(spec, deps2.actionFlow, null, new StateTransforms(3), new ParamMapper(8), new StateTransforms(4), null, new StateTransforms(5), 34);
        // Called last, once every handler is already in the spec.
        fd0.f_2 config = ad.ng_2.c(spec);
        return new fd0.a_2(config);
    }

    @Override
    public final de.l f() {
        return this.navigation;
    }
}
