package app.form.state;

import app.account.flow.ActionContentLambda;
import app.actions.FinanceScreenContent;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.form.ComposeLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.ui.ViewModelScreenKt;
import app.ui.locals.ScreenLocals;

import app.task.n_2;
import app.task.u0_2;

import f80.j0_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

/**
 * Holds the support screen composable and the content lambda it is built from.
 */
public abstract class SupportScreenKt {
    public static final k2.b_2 composableLambda;

    static {
        ActionContentLambda content = new ActionContentLambda(19);
        composableLambda = new k2.b_2(content, false, 1788753484);
    }

    /**
     * Bit 0 of changed means the caller supplied no viewModel, so the passed value is ignored and
     * replaced.
     */
    public static final void SupportScreen(SupportViewModel viewModel, n_2 composer, int changed) {
        u0_2 empty = c2.j_2.a;
        // Default argument: resolve the view model from the registry and remember it
        if ((changed & 1) != 0) {
            Object[] params = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
            String key = FlowAnimations.keyOf((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean registryChanged = composer.g(registry);
            Object remembered = composer.O();
            // The view model is looked up again only when the registry instance differs or nothing
            // is cached yet, so recompositions keep the same view model.
            if (registryChanged || remembered == empty) {
                remembered = (SupportViewModel) registry.getOrCreate(key, j0_2.a.b(SupportViewModel.class), false,
                        Arrays.copyOf(params, 0));
                composer.o0(remembered);
            }
            viewModel = (SupportViewModel) remembered;
        }
        k2.b_2 content = k2.c_2.e(-1385420057, true, new ComposeLambda(2, viewModel), composer);
        FlowObserver observer = (FlowObserver) composer.k(FlowCache.current);
        // The screen receives the inverse of LocalToggle.
        ViewModelScreenKt.ViewModelScreen(viewModel, !(Boolean) composer.k(ScreenLocals.LocalToggle), content, composer, 384);
        boolean instancesChanged = composer.i(viewModel) | composer.i(observer);
        Object effect = composer.O();
        // The effect is rebuilt only when the view model or the observer instance changes.
        // Otherwise the cached effect is passed on unchanged.
        if (instancesChanged || effect == empty) {
            effect = new FinanceScreenContent(viewModel, observer, null, 5);
            composer.o0(effect);
        }
        c2.b_2.f(composer, viewModel, (Function2) effect);
    }
}
