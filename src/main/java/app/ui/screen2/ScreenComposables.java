/*
 * Composable entry for the screen. It resolves a ScreenViewModel, passes it with a default content
 * to j8_2.b, and starts a launched effect that links the view model to the current FlowObserver.
 * The view model comes from the registry only when flags bit 0 is set; otherwise the caller's
 * argument is used.
 */
package app.ui.screen2;

import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.pinreset.ScreenLambdas;
import app.registration.form.ObserverLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import app.util3.j8_2;

public abstract class ScreenComposables {
    public static final k2.b_2 defaultContent;

    static {
        // Built once when the class loads and shared by every ScreenContent call.
        defaultContent = new k2.b_2(new ScreenLambdas(20), false, 734046875);
    }

    public static final void ScreenContent(ScreenViewModel viewModel, Composer composer, int flags) {
        Object composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 of flags marks the view model argument as defaulted, so it is taken from the registry
        if ((flags & 1) != 0) {
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String animName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            // The registry lookup is remembered and redone only when the registry changes or
            // nothing is stored yet, so recomposition keeps the same view model.
            boolean changed = composer.changed(registry);
            Object obj$iv = composer.rememberedValue();
            if (changed || obj$iv == composerEmpty) {
                obj$iv = registry.getOrCreate(animName, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScreenViewModel.class), false, new Object[0]);
                composer.updateRememberedValue(obj$iv);
            }
            viewModel = (ScreenViewModel) ((jd0.e_2) obj$iv);
        }
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.key);
        // The boolean passed on is the negation of the iconSettings value.
        j8_2.b(viewModel, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), defaultContent, composer, 384);
        boolean changed2 = composer.changedInstance(viewModel) | composer.changedInstance(observer);
        Object rememberedState$iv = composer.rememberedValue();
        // A new ObserverLambda is remembered whenever the view model or the observer instance
        // changes, so the effect block holds the current pair.
        if (changed2 || rememberedState$iv == composerEmpty) {
            rememberedState$iv = new ObserverLambda(viewModel, observer, null, 18);
            composer.updateRememberedValue(rememberedState$iv);
        }
        // Keyed on the view model alone: a new view model cancels and restarts the effect, while a
        // new observer only replaces the remembered block without a restart.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) rememberedState$iv, composer, 0);
    }
}
