/*
 * Composes the themed screen: it optionally resolves its view model from the current scope, shows
 * ModalBottomSheet with a remembered content lambda for that model, and launches a remembered
 * EffectTask tied to the model and the current FlowObserver. Remembered values live in the
 * composer's slots and are rebuilt only when their inputs change.
 */
package app.util3;

import app.chart.ChartIcons;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.flow.KeyOwner;
import app.flow.ScopeKeys;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import composable.ContentLambda;
import composable.ContentLambdas;

import background.Scope;
import background.ScopeLocals;

import effects.EffectTask;

import java.util.Arrays;

import jvmreflect.ClassRefs;

import kotlin.jvm.functions.Function2;

import lambdas.ScreenLambda;

import screen.ThemedScreenViewModel;

import viewmodel.BaseViewModel;

public abstract class ThemedScreenContent {
    public static final void renderThemedScreen(ThemedScreenViewModel viewModel, Composer composer, int flags) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 set: no view model was passed, so it is resolved from the current scope.
        if ((flags & 1) != 0) {
            Object[] parameters = new Object[0];
            Scope scope = (Scope) composer.consume(ScopeLocals.LOCAL_SCOPE);
            String key = ScopeKeys.keyOf((KeyOwner) composer.consume(ScopeKeys.LOCAL_KEY_OWNER));
            boolean scopeChanged = composer.changedInstance(scope);
            Object remembered = composer.rememberedValue();
            // The scoped view model is looked up again only when the scope instance changes or
            // nothing was remembered yet; otherwise the same instance is reused across
            // recompositions.
            if (scopeChanged || remembered == empty) {
                remembered = (ThemedScreenViewModel) scope.get(key, ClassRefs.FACTORY.kotlinClass(ThemedScreenViewModel.class), false, Arrays.copyOf(parameters, 0));
                composer.updateRememberedValue(remembered);
            }
            viewModel = (ThemedScreenViewModel) (BaseViewModel) remembered;
        }
        ContentLambda content = ContentLambdas.remember(-313816705, true, new ScreenLambda(9, viewModel), composer);
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.LOCAL_OBSERVER);
        // The sheet gets the negation of the Boolean read from ChartIcons.iconSettings.
        ModalBottomSheet.show(viewModel, !(Boolean) composer.consume(ChartIcons.iconSettings), content, composer, 384);
        // Uses | so the second changed check still runs when the first reports a change.
        boolean changed = composer.changed(viewModel) | composer.changed(flowObserver);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new EffectTask(viewModel, flowObserver, null, 19);
            composer.updateRememberedValue(effect);
        }
        ComposeUtils.launchedEffect(composer, viewModel, (Function2) effect);
    }
}
