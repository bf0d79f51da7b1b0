/*
 * Composable entry point for the widgets catalog. When bit 0 of the flags is set, WidgetsScreen
 * resolves a WidgetsPresenter from the ViewModelRegistry and keeps it in the composer's remembered
 * slots. It then shows the presenter through ModalBottomSheet with the defaultOptions content.
 * Finally it starts a launched effect that ties the presenter to the current FlowObserver.
 */
package app.catalog;

import app.camera.ScreenLambdas;

import app.chart.ChartIcons;

import app.task.ComposeUtils;
import compose.UiComposer;

import effects.ScreenEffectLambda;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import lambdas.ComposableLambdaHolder;

import app.coroutine.ViewModel;

import reflection.ReflectionRegistry;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class WidgetsScreenKt {
    /**
     * Built once when the class loads and reused on every composition.
     */
    public static final ComposableLambdaHolder defaultOptions = new ComposableLambdaHolder(new ScreenLambdas(22), false, 1520400109);

    public static final void WidgetsScreen(WidgetsPresenter model, UiComposer composer, int i) {
        Object composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // no presenter passed in: resolve one from the registry and remember it
        if ((i & 1) != 0) {
            Object[] objArr = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.local);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // Resolves a presenter only when the registry object changes or nothing is remembered
            // yet. Otherwise the presenter from the earlier composition is reused, so it keeps its
            // state across recompositions.
            if (registryChanged || remembered == composerEmpty) {
                remembered = (WidgetsPresenter) registry.resolve(animationName, ReflectionRegistry.factory.kotlinClass(WidgetsPresenter.class), false, Arrays.copyOf(objArr, 0));
                composer.updateRememberedValue(remembered);
            }
            model = (WidgetsPresenter) ((ViewModel) remembered);
        }
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.local);
        // The second argument is the negation of the ChartIcons.iconSettings local.
        ModalBottomSheet.show(model, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), defaultOptions, composer, 384);
        // The effect lambda is rebuilt only when the presenter or observer instance changes. The
        // single | means both changedInstance calls always run.
        boolean inputsChanged = composer.changedInstance(model) | composer.changedInstance(observer);
        Object effect = composer.rememberedValue();
        if (inputsChanged || effect == composerEmpty) {
            effect = new ScreenEffectLambda(model, observer, null, 7);
            composer.updateRememberedValue(effect);
        }
        ComposeUtils.launchedEffect(composer, model, (Function2) effect);
    }
}
