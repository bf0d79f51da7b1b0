/*
 * Composable entry point for the copier screen. It resolves a CopierViewModel, remembered per
 * registry, and shows it in a modal bottom sheet with the default options content. It then starts
 * a remembered effect tied to the view model and the current FlowObserver. Remembered slots are
 * read in call order, so the steps must run in the same sequence on every composition.
 */
package app.copier2;

import app.chart.ChartIcons;

import app.task.ComposeUtils;
import compose.Composer;
import app.ralvovo.model.Partner;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import app.ui.lambda.ComposableLambdaImpl;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.ui.screens.ScreenLambda;

import app.util3.ModalBottomSheet;

import state.StateEffectLambda;

public abstract class CopierContentKt {
    public static final ComposableLambdaImpl defaultOptions;

    static {
        ScreenLambda content = new ScreenLambda(19);
        // Built once when the class loads and reused as the sheet's options content on every call.
        defaultOptions = new ComposableLambdaImpl(content, false, -2100606750);
    }

    public static final void copierContent(Partner host, ArrayList openTrades, CopierViewModel viewModel, Composer $composer, int $changed) {
        // Sentinel that rememberedValue returns for a slot that has never been written.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // No view model was passed in: take the remembered one or create it for these arguments.
        if (($changed & 4) != 0) {
            Object[] keys = {host, openTrades};
            ViewModelRegistry registry = (ViewModelRegistry) $composer.consume(DefaultHolder.defaultCache);
            String name = FlowAnimations.animationName((FlowAnimation) $composer.consume(FlowAnimations.codec));
            // The view model is looked up again only when the registry instance changes or nothing
            // is remembered yet.
            boolean registryChanged = $composer.changed(registry);
            Object cached = $composer.rememberedValue();
            if (registryChanged || cached == empty) {
                // getOrCreate receives the animation name and a copy of the two keys, host and
                // openTrades.
                cached = (CopierViewModel) registry.getOrCreate(name, Reflection.factory.getOrCreateKotlinClass(CopierViewModel.class), false, Arrays.copyOf(keys, 2));
                $composer.updateRememberedValue(cached);
            }
            viewModel = (CopierViewModel) cached;
        }
        // Read before the sheet is shown so that it can key the effect below.
        FlowObserver environment = (FlowObserver) $composer.consume(FlowCache.current);
        // The sheet receives the negation of the consumed iconSettings flag.
        ModalBottomSheet.show(viewModel, !(Boolean) $composer.consume(ChartIcons.iconSettings), defaultOptions, $composer, 384);
        // Uses a non-short-circuit OR so both changedInstance calls run, each recording its
        // argument in the composer. The effect lambda is rebuilt when either instance changes.
        boolean changed = $composer.changedInstance(viewModel) | $composer.changedInstance(environment);
        Object effect = $composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new StateEffectLambda(viewModel, environment, null, 14);
            $composer.updateRememberedValue(effect);
        }
        ComposeUtils.runEffect($composer, viewModel, (Function2) effect);
    }
}
