/*
 * Hosts the deposit screen composable. depositScreen resolves a DepositFeature and shows it in a
 * modal bottom sheet with the static secondaryContent. It then keys a LaunchedEffect on the
 * feature, with a FinanceScreenContent block that is rebuilt when the feature or the flow observer
 * changes.
 */
package app.deposit2;

import app.actions.FinanceScreenContent;
import app.actions.ScreenLambdas;
import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.screen.ComposableScreenLambda;
import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class DepositScreenKt {

    public static final k2.b_2 primaryContent;

    public static final k2.b_2 secondaryContent;

    static {
        // Both lambdas are wrapped once, at class load, each with its own fixed integer key, and
        // are shared by every call.
        ComposableScreenLambda primaryLambda = new ComposableScreenLambda(3);
        primaryContent = new k2.b_2(primaryLambda, false, 35322594);
        ScreenLambdas secondaryLambda = new ScreenLambdas(4);
        secondaryContent = new k2.b_2(secondaryLambda, false, -377408841);
    }

    public static final void depositScreen(DepositFeature feature, c2.n_2 composer, int changed) {

        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

        // Bit 0 set: the feature was not passed in and is taken from the registry
        if ((changed & 1) != 0) {
            Object[] keys = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.k(DefaultHolder.registry);
            String key = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean registryChanged = composer.g(registry);
            Object fresh = composer.O();

            // A new lookup happens only when the registry has changed or composer.O() returns the
            // empty marker.
            if (registryChanged || fresh == empty) {
                // The feature is looked up by the current animation name with no extra keys. The
                // result is written back through composer.o0 so later passes can reuse it.
                fresh = (DepositFeature) registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DepositFeature.class), false, Arrays.copyOf(keys, 0));
                composer.o0(fresh);
            }

            feature = (DepositFeature) fresh;
        }

        FlowObserver observer = (FlowObserver) composer.k(FlowCache.local);

        ModalBottomSheet.show(
                feature,
                !(Boolean) composer.k(ChartIcons.iconSettings),
                secondaryContent,
                composer,
                384
        );

        // The single | makes both composer.i calls run even when the first one returns true.
        boolean argsChanged = composer.i(feature) | composer.i(observer);
        Object fresh = composer.O();

        if (argsChanged || fresh == empty) {
            fresh = new FinanceScreenContent(
                    feature,
                    observer,
                    null, 9
            );

            composer.o0(fresh);
        }

        // Keyed on feature, so the effect restarts only when the feature instance changes.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(feature, (Function2) fresh, composer, 0);
    }
}
