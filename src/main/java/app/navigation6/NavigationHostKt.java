/*
 * Composable entry point for the navigation screen. When bit 1 of the flags is set, it fetches
 * NavigationViewModel from the current registry, keyed by the animation name, and remembers it in
 * the composer slot. It then wraps a ComposeLambda as remembered content and shows it through
 * ModalBottomSheet, enabled when the iconSettings local is false. Last, it starts a LaunchedEffect
 * keyed on the view model that runs an ObserveLambda with the current flow observer.
 */
package app.navigation6;

import app.util3.ModalBottomSheet;

import app.flow.FlowAnimation;

import app.flow.FlowAnimations;

import app.flow.FlowCache;

import app.flow.FlowObserver;

import app.form.ComposeLambda;

import app.observe.ObserveLambda;

import app.registry.DefaultHolder;

import app.registry.ViewModelRegistry;

import app.screen.ScreenComposable;

import app.chart.ChartIcons;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class NavigationHostKt {
    /**
     * Composable wrapper built once at class load around ScreenComposable(29).
     */
    public static final k2.b_2 navigationKey;

    static {
        ScreenComposable screenComposable = new ScreenComposable(29);
        navigationKey = new k2.b_2(screenComposable, false, 1915165086);
    }

    public static final void NavigationHost(NavigationViewModel navigationViewModel, c2.n_2 composer, int i) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // With bit 1 set, the passed view model is ignored and replaced by the one from the
        // registry.
        if ((i & 1) != 0) {
            Object[] args = new Object[0];
            ViewModelRegistry currentViewModel = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean changed = composer.g(currentViewModel);
            Object result = composer.O();
            // Recomputes only when the registry changed or the slot is still empty, so
            // recomposition reuses the same view model instance.
            if (changed || result == empty) {
                result = (NavigationViewModel) currentViewModel.getViewModel(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavigationViewModel.class), false, Arrays.copyOf(args, 0));
                composer.o0(result);
            }
            navigationViewModel = (NavigationViewModel) (jd0.e_2) result;
        }
        k2.b_2 c = k2.c_2.e(276144246, true, new ComposeLambda(24, navigationViewModel), composer);
        FlowObserver flowContext = (FlowObserver) composer.k(FlowCache.observerLocal);
        ModalBottomSheet.show(navigationViewModel, !(Boolean) composer.k(ChartIcons.iconSettings), c, composer, 384);
        // Non-short-circuit | makes both composer.i calls run, so each records its slot even when
        // the first reports a change.
        boolean z2 = composer.i(navigationViewModel) | composer.i(flowContext);
        Object result3 = composer.O();
        if (z2 || result3 == empty) {
            result3 = new ObserveLambda(navigationViewModel, flowContext, null, 25);
            composer.o0(result3);
        }
        // Keyed on the view model, so the observer restarts only when a different view model
        // arrives.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(navigationViewModel, (Function2) result3, composer, 0);
    }
}
