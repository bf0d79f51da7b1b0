package app.account;

import app.actions.FinanceScreenContent;
import app.actions.ScreenLambdas;

import app.task.j_2;
import app.task.n_2;
import app.task.u0_2;

import f80.j0_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import app.registry.ViewModelRegistry;
import app.registry.DefaultHolder;

import app.flow.FlowAnimations;
import app.flow.FlowAnimation;
import app.flow.FlowObserver;
import app.flow.FlowCache;

import app.chart.ChartIcons;

import app.util3.ModalBottomSheet;

public abstract class AccountScreenHost {
    /**
     * Built once and reused on every call as the screen content passed to show.
     */
    public static final k2.b_2 cachedLambda = new k2.b_2(new ScreenLambdas(16), false, -1430853739);

    public static final void AccountScreen(AccountModule module, n_2 composer, int $changed) {
        u0_2 empty = j_2.a;
        // When bit 0 of $changed is set, the passed module is replaced by one from the registry.
        // It is keyed by the current animation name.
        if (($changed & 1) != 0) {
            Object[] parameters = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean registryChanged = composer.g(registry);
            Object remembered = composer.O();
            // A new module is fetched only when g reports a registry change or nothing is
            // remembered yet. Otherwise the remembered instance is reused.
            if (registryChanged || remembered == empty) {
                remembered = (AccountModule) registry.getOrCreate(key, j0_2.a.b(AccountModule.class), false, Arrays.copyOf(parameters, 0));
                composer.o0(remembered);
            }

            module = (AccountModule) (jd0.e_2) remembered;
        }

        FlowObserver observer = (FlowObserver) composer.k(FlowCache.localObserver);
        // The second argument is the inverse of the iconSettings value.
        ModalBottomSheet.show(module, !(Boolean) composer.k(ChartIcons.iconSettings), cachedLambda, composer, 384);
        boolean changed = composer.i(module) | composer.i(observer);
        Object effect = composer.O();
        // Rebuilt when i reports module or observer changed, or on first use. Otherwise the
        // remembered effect is passed again.
        if (changed || effect == empty) {
            effect = new FinanceScreenContent(module, observer, null, 22);
            composer.o0(effect);
        }

        c2.b_2.f(composer, module, (Function2) effect);
    }
}
