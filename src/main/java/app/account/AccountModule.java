/*
 * Builds the account screen's state machine. b() creates a spec keyed by the AccountViewState
 * class and gives it a starting view state paired with an action lambda. It then attaches steps
 * for the navigateBack and chooseAccount intents, the form's phone state, its loading state and
 * its close event, and converts the spec with TransitionKt.buildTransitionGraph. The module owns
 * an AccountState, which f() returns, and reads every data flow from the FormViewModel passed to
 * its constructor.
 */
package app.account;

import app.actions.ActionSuspendLambda;
import app.actions.ActionHandlerContinuation;

import app.cabinet.copying.ProcessingContinuation;

import app.ui2.TransitionKt;

import app.ui.content.ScreenContentLambda;

import app.trade.close.ComposeLambda;

import b8.g0_2;

import app.profile.settings.StateUpdateStep;

import com.google.android.gms.internal.measurement.e4_2;

import app.form.ProviderFactory;

import lorlato.HandlerRegistry;

import de.l;

import app.retry.RetryPolicy;

import app.navigation.SwitchFunction;

import app.transitions.h_2;

import jb0.i_2;
import jb0.n1_2;

import app.common.m_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.coroutine2.MapUtils;

import app.profile.FormViewModel;

import s70.f0_2;

import app.menu.Currency2;

public final class AccountModule extends jd0.e_2 {
    /**
     * Created once per module in the constructor; the property references used in b() read their
     * intent factories from this object.
     */
    public final AccountState state;

    public final FormViewModel dataSource;

    public AccountModule(FormViewModel fvm) {
        super();
        this.dataSource = fvm;
        this.state = new AccountState();
    }

    @Override
    public final l f() {
        return this.state;
    }

    @Override
    public final fd0.a_2 b() {
        // Every step list below is stored under this one key, so all the steps attach to the same
        // screen state.
        KClass screenKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountViewState.class);
        m_2 spec = new m_2(screenKey);

        AccountViewState viewState = new AccountViewState(Currency2.INSTANCE, f0_2.a, "");
        spec.c = new Pair<>(viewState, new ActionSuspendLambda(this, null, 16));

        n1_2 navigateBackFlow = i(NavigateBackProperty.INSTANCE);
        h_2 navigateBackStep = new h_2(navigateBackFlow);
        navigateBackStep.c = new ProcessingContinuation(this, null, 6);
        // Get-or-create: the first block finds no list under screenKey, and MapUtils.putNewList
        // inserts one, so add never runs on null; the later blocks then find that same list.
        LinkedHashMap graph = (LinkedHashMap) spec.d;
        List stepsList = (List) graph.get(screenKey);
        if (stepsList == null) {
            stepsList = (List) MapUtils.putNewList(graph, screenKey);
        }
        ((Collection)stepsList).add(navigateBackStep);

        n1_2 chooseAccountFlow = i(ChooseAccountProperty.INSTANCE);
        h_2 chooseAccountStep = new h_2(chooseAccountFlow);
        chooseAccountStep.c = new ActionHandlerContinuation(this, null, 19);
        LinkedHashMap graph2 = (LinkedHashMap) spec.d;
        List stepsList2 = (List) graph2.get(screenKey);
        if (stepsList2 == null) {
            stepsList2 = (List) MapUtils.putNewList(graph2, screenKey);
        }
        ((Collection)stepsList2).add(chooseAccountStep);


        FormViewModel fvm = this.dataSource;
        i_2 phoneFlow = fvm.phoneState;
        h_2 phoneStep = new h_2(phoneFlow);
        // The intent steps set field c, but the phone step sets field b instead.
        phoneStep.b = new StateUpdateStep(3, null, 17);
        LinkedHashMap graph3 = (LinkedHashMap) spec.d;
        List stepsList3 = (List) graph3.get(screenKey);
        if (stepsList3 == null) {
            stepsList3 = (List) MapUtils.putNewList(graph3, screenKey);
        }
        ((Collection) stepsList3).add(phoneStep);


        ld0.h_2 loading = fvm.loadingState;
        e4_2 orderExecutionFlow = new e4_2(new ProviderFactory(21, this));
        HandlerRegistry.addPrimaryHandler(spec, loading, new RetryPolicy(13), new SwitchFunction(23), orderExecutionFlow, 32);



        g0_2.d(spec, fvm.closeEvent, new ComposeLambda(7, this), null, null, new SwitchFunction(24), new ScreenContentLambda(16, this), null, 76);


        // Runs only after every step has been registered on spec.
        fd0.f_2 config = TransitionKt.buildTransitionGraph(spec);
        return new fd0.a_2(config);
    }
}
