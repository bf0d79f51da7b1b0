/*
 * Composable entry for the support screen. It gets a SupportViewModel, taken from the registry
 * when the caller passes the default, wraps it in ViewModelScreen with a content lambda, and
 * starts a LaunchedEffect that ties the view model to the current FlowObserver. Remembered values
 * keep the view model and the effect lambda stable across recompositions.
 */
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

import androidx.compose.runtime.Composer;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class SupportScreenKt {
    /**
     * Built once in the static initializer from ActionContentLambda variant 19 and shared by all
     * calls.
     */
    public static final k2.b_2 composableLambda;

    static {
        ActionContentLambda content = new ActionContentLambda(19);
        composableLambda = new k2.b_2(content, false, 1788753484);
    }

    public static final void SupportScreen(SupportViewModel viewModel, Composer composer, int changed) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Default argument: resolve the view model from the registry and remember it
        if ((changed & 1) != 0) {
            Object[] params = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.keyOf((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // The view model is fetched again only when the registry instance changes or nothing
            // has been remembered yet, so recompositions reuse one instance for the same key.
            if (registryChanged || remembered == empty) {
                remembered = (SupportViewModel) registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SupportViewModel.class), false,
                        Arrays.copyOf(params, 0));
                composer.updateRememberedValue(remembered);
            }
            viewModel = (SupportViewModel) remembered;
        }
        k2.b_2 content = k2.c_2.e(-1385420057, true, new ComposeLambda(2, viewModel), composer);
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.current);
        // The second argument is the negation of LocalToggle, so a true toggle passes false.
        ViewModelScreenKt.ViewModelScreen(viewModel, !(Boolean) composer.consume(ScreenLocals.LocalToggle), content, composer, 384);
        boolean instancesChanged = composer.changedInstance(viewModel) | composer.changedInstance(observer);
        Object effect = composer.rememberedValue();
        // The effect lambda is rebuilt only when the view model or observer instance changes.
        // LaunchedEffect is keyed on the view model alone, so a new observer gives a new lambda
        // without restarting a running effect.
        if (instancesChanged || effect == empty) {
            effect = new FinanceScreenContent(viewModel, observer, null, 5);
            composer.updateRememberedValue(effect);
        }
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) effect, composer, 0);
    }
}
