/*
 * Composes the chart screen. It resolves a QuateVelViewModel when none is passed, shows it in a
 * modal bottom sheet with the shared contentLambda, and launches an effect bound to the view model
 * and the current flow observer. Values live in the composer's remembered slots and are rebuilt
 * only when their inputs change.
 */
package app.trader.chart;

import account.model.AccountRef;
import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.pinreset.ScreenLambdas;
import kotlin.jvm.internal.Reflection;
import app.registration.form.RegistrationFormLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class QuateVelScreen {
    public static final ComposableLambdaImpl contentLambda;

    static {
        // Built once when the class loads, with ScreenLambdas id 4 and a fixed group key, so every
        // Content call passes the same lambda object.
        ScreenLambdas screenLambdas = new ScreenLambdas(4);
        contentLambda = new ComposableLambdaImpl(screenLambdas, false, 890738182);
    }

    public static final void Content(AccountRef accountRef, QuateVelViewModel quateVelViewModel,
                                     Composer composer, int i) {
        // Sentinel meaning that a remembered slot has not been filled yet.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 2 set: no view model passed in, obtain one from the registry
        if ((i & 2) != 0) {
            Object[] objArr = {accountRef};
            // The view model is keyed by the animation name and created with accountRef as its
            // single argument; a different registry forces a new lookup.
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String componentName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(viewModelRegistry);
            Object flowColumn = composer.rememberedValue();
            if (registryChanged || flowColumn == empty) {
                flowColumn = (QuateVelViewModel) viewModelRegistry.getOrCreate(componentName,
                        Reflection.factory.kotlinClass(QuateVelViewModel.class), false, Arrays.copyOf(objArr, 1));
                composer.updateRememberedValue(flowColumn);
            }
            quateVelViewModel = (QuateVelViewModel) flowColumn;
        }
        FlowObserver modifiers = (FlowObserver) composer.consume(FlowCache.local);
        // The sheet receives the negation of the iconSettings local as its boolean argument.
        ModalBottomSheet.show(quateVelViewModel, !(Boolean) composer.consume(ChartIcons.iconSettings),
                contentLambda, composer, 384);
        // The bitwise | makes both changedInstance calls run every time, whatever the first
        // returns. The effect lambda is rebuilt when either instance changes.
        boolean changed = composer.changedInstance(quateVelViewModel) | composer.changedInstance(modifiers);
        Object flowContent = composer.rememberedValue();
        if (changed || flowContent == empty) {
            flowContent = new RegistrationFormLambda(quateVelViewModel, modifiers, null, 3);
            composer.updateRememberedValue(flowContent);
        }
        ComposeUtils.launchedEffect(composer, quateVelViewModel, (Function2) flowContent);
    }
}
