/*
 * Composable entry point of the Security screen. It obtains a SecurityViewModel, shows it inside a
 * modal bottom sheet whose content comes from the shared stateCache, and starts a launched effect
 * that observes the view model. When bit 1 of flags is set, the passed view model is ignored and
 * one is resolved from the ViewModelRegistry in the composition, keyed by the current animation
 * name, and remembered across recompositions.
 */
package app.profile.biometry;

import app.camera.ScreenLambdas;

import app.chart.ChartIcons;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.trade.ui2.ObserveLambda;

import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class SecurityScreenKt {
    public static final k2.b_2 stateCache;

    public static final void SecurityScreen(SecurityViewModel viewModel, Composer composer, int flags) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Resolves the view model when the caller did not pass one.
        if ((flags & 1) != 0) {
            Object[] params = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // A new view model is resolved only when the registry instance changed or nothing was
            // remembered yet; otherwise the remembered one is reused.
            if (registryChanged || remembered == empty) {
                remembered = (SecurityViewModel) registry.resolve(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SecurityViewModel.class), false, Arrays.copyOf(params, 0));
                composer.updateRememberedValue(remembered);
            }
            viewModel = (SecurityViewModel) remembered;
        }
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.observerKey);
        // The second argument is the negation of the iconSettings composition local.
        ModalBottomSheet.Show(viewModel, !(Boolean) composer.consume(ChartIcons.iconSettings), stateCache, composer, 384);
        boolean dirty = composer.changedInstance(viewModel) | composer.changedInstance(observer);
        Object effect = composer.rememberedValue();
        // The observing lambda is rebuilt only when the view model or observer instance changes,
        // and LaunchedEffect restarts whenever its view model key changes.
        if (dirty || effect == empty) {
            effect = new ObserveLambda(viewModel, observer, null, 23);
            composer.updateRememberedValue(effect);
        }
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) effect, composer, 0);
    }

    static {
        // Built once when the class loads and shared by every call of SecurityScreen.
        ScreenLambdas content = new ScreenLambdas(10);
        stateCache = new k2.b_2(content, false, -607671970);
    }
}
