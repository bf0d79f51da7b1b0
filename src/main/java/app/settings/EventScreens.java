/*
 * Shows the event screen for a BaseOption view model and starts a side effect tied to it.
 * EventScreen first resolves the view model, either from the caller or from a registry keyed by
 * the current animation name. It then reads an observer and a visibility flag from the composer,
 * lays out the screen with the shared lambda, and launches a remembered FinanceScreenContent keyed
 * on the view model. Remembered values are read in a fixed order, so these steps must keep that
 * order across recompositions.
 */
package app.settings;

import app.actions.FinanceScreenContent;
import app.actions.ScreenLambdas;

import app.chart.ChartIcons;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.coroutine.ViewModel;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.task.ComposeUtils;
import task.Composer;
import app.ui.lambda.ComposableLambdaImpl;

import widgets.ScreenLayouts;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class EventScreens {

    /**
     * Built once when the class loads and shared by every EventScreen call as the screen's
     * content.
     */
    public static final ComposableLambdaImpl composableLambda;

    static {
        ScreenLambdas lambda = new ScreenLambdas(19);
        composableLambda = new ComposableLambdaImpl(lambda, false, 1450618330);
    }

    public static final void EventScreen(BaseOption baseOption, Composer composable, int bits) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // bit 0 set: no view model was passed, so obtain one from the registry
        if ((bits & 1) != 0) {
            Object[] args = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composable.consume(
                    DefaultHolder.defaultCache);
            String cacheName = FlowAnimations.animationName(
                    (FlowAnimation) composable.consume(FlowAnimations.codec));
            boolean changed = composable.changed(registry);
            Object obj = composable.rememberedValue();
            // A new view model is fetched only when the registry instance differs from the
            // previous call or nothing has been remembered yet; otherwise the remembered one is
            // reused.
            if (changed || obj == empty) {
                obj = (BaseOption) registry.getOrCreate(cacheName,
                        Reflection.factory.getOrCreateKotlinClass(BaseOption.class),
                        false, Arrays.copyOf(args, 0));
                composable.updateRememberedValue(obj);
            }
            baseOption = (BaseOption) (ViewModel) obj;
        }

        FlowObserver observer = (FlowObserver) composable.consume(
                FlowCache.observer);
        // The flag is inverted before it reaches the layout, so a true value passes false as the
        // second argument to screen.
        boolean bottomVisible = (Boolean) composable.consume(ChartIcons.iconSettings);

        ScreenLayouts.screen(baseOption, !bottomVisible, composableLambda, composable, 384);
        // The non-short-circuit | makes both changedInstance calls run every time, so the composer
        // records both the view model and the observer.
        boolean changed = composable.changedInstance(baseOption) | composable.changedInstance(observer);
        Object obj = composable.rememberedValue();
        if (changed || obj == empty) {
            obj = new FinanceScreenContent(baseOption, observer,
                    null, 26);
            composable.updateRememberedValue(obj);
        }
        // The effect is keyed on baseOption alone, while the content passed in is rebuilt when
        // either baseOption or observer changes.
        ComposeUtils.launchedEffect(composable, baseOption, (Function2) obj);
    }
}
