/*
 * Holds shared animation and dialog specs, built once when the class loads, plus the SessionScreen
 * composable. SessionScreen resolves a SessionViewModel, renders it in ModalBottomSheet.Content
 * with slideSpec, then starts a LaunchedEffect keyed on that view model.
 */
package app.sessions;

import app.actions.FinanceScreenContent;
import app.actions.ScreenLambdas;
import app.cabinet.ui.ContentLambda;
import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class SessionComposables {
    public static final k2.b_2 slideSpec;
    public static final SessionDialog sessionSpec;
    public static final k2.b_2 fadeInSpec;
    public static final k2.b_2 fadeOutSpec;

    static {
        // The three k2.b_2 specs are built from ContentLambda or ScreenLambdas instances.
        // fadeOutSpec is also handed to the disconnect-all button in SessionContentLambda.
        ContentLambda contentLambda = new ContentLambda(6);
        fadeInSpec = new k2.b_2(contentLambda, false, -1798652217);
        ContentLambda contentLambda2 = new ContentLambda(8);
        fadeOutSpec = new k2.b_2(contentLambda2, false, 986384433);
        ScreenLambdas screenLambdas = new ScreenLambdas(9);
        slideSpec = new k2.b_2(screenLambdas, false, -1921105949);
        // SessionEffectLambda kind 0 posts this as an effect when deletion of all sessions is
        // requested.
        sessionSpec = new SessionDialog(0);
    }

    /**
     * When bit 1 of i is set, viewModel counts as not supplied, and any passed-in value is
     * replaced.
     */
    public static final void SessionScreen(SessionViewModel viewModel, c2.n_2 composer, int i) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // No view model passed in: take the remembered one from the registry
        if ((i & 1) != 0) {
            Object[] keys = new Object[0];
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean z = composer.g(viewModelRegistry);
            Object O = composer.O();
            // The view model is fetched by animation name through getOrCreate only when composer.g
            // is true for the registry or O returns the empty marker. The result is then stored
            // with o0.
            if (z || O == empty) {
                O = (SessionViewModel) viewModelRegistry.getOrCreate(animationName, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionViewModel.class), false, Arrays.copyOf(keys, 0));
                composer.o0(O);
            }
            viewModel = (SessionViewModel) (ViewModel) O;
        }
        FlowObserver observer = (FlowObserver) composer.k(FlowCache.local);
        ModalBottomSheet.Content(viewModel, !(Boolean) composer.k(ChartIcons.iconSettings), slideSpec, composer, 384);
        boolean i3 = composer.i(viewModel) | composer.i(observer);
        Object h2 = composer.O();
        if (i3 || h2 == empty) {
            // This is rebuilt when either composer.i check is true or O returns the empty marker.
            // LaunchedEffect restarts its body only when its key, viewModel, changes.
            h2 = new FinanceScreenContent(viewModel, observer, null, 15);
            composer.o0(h2);
        }
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) h2, composer, 0);
    }
}
