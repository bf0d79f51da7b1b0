/*
 * Composable entry point for the auth screen. It resolves a ScreenModel, either from the caller or
 * remembered from the ViewModelRegistry keyed by the current flow animation name, then shows a
 * ModalBottomSheet for that model with intentCache as content. Finally it launches an effect keyed
 * on the model that runs a FormLambda with the model and the local FlowObserver. Remembered slots
 * are read and written in a fixed order, so that order must stay the same on every composition.
 */
package app.auth7;

import app.auth5.AuthProvider;

import app.chart.ChartIcons;

import app.coroutine.ViewModel;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import kotlin.jvm.internal.Reflection;

import app.registration.form.FormLambda;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;

import app.pinreset.ScreenLambdas;

import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import payment.ui.PaymentScreenContent;

public abstract class ScreenHost {
    /**
     * Both composable lambdas are created once per process and shared by all compositions;
     * intentCache is the sheet content passed below.
     */
    public static final ComposableLambdaImpl stateCache = new ComposableLambdaImpl(new PaymentScreenContent(26), false, 1379998300);
    public static final ComposableLambdaImpl intentCache = new ComposableLambdaImpl(new ScreenLambdas(22), false, 1289020720);

    /**
     * Bit 2 of flags set means the caller did not supply screenModel; otherwise the given model is
     * used as is.
     */
    public static final void ScreenContent(AuthProvider authProvider, ScreenModel screenModel, Composer composer, int flags) {
        ScreenModel authViewModel;
        // Sentinel that rememberedValue returns when this slot has never been written, which marks
        // the first composition.
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // No screen model passed: take a remembered one from the registry
        if ((flags & 2) != 0) {
            Object[] arr = new Object[]{authProvider};
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            // The registry key comes from the current FlowAnimation's name, so each distinct name
            // gets its own ScreenModel instance.
            String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(viewModelRegistry);
            Object remembered = composer.rememberedValue();
            // The model is re-fetched only on first composition or when a different registry
            // instance is provided; otherwise the remembered model survives recomposition.
            if (registryChanged || remembered == emptyMarker) {
                // The single-element array supplies authProvider as the constructor argument when
                // the registry has to create a new ScreenModel.
                ViewModel createdModel = (ScreenModel) viewModelRegistry.getOrCreate(key, Reflection.factory.kotlinClass(ScreenModel.class), false, Arrays.copyOf(arr, 1));
                composer.updateRememberedValue(createdModel);
                remembered = createdModel;
            }
            authViewModel = (ScreenModel) ((ViewModel) remembered);
        } else {
            authViewModel = screenModel;
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.localObserver);
        // The second argument is the negation of the iconSettings local; 384 is passed through
        // unchanged.
        ModalBottomSheet.show(authViewModel, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), intentCache, composer, 384);
        // Non-short-circuit | makes both changedInstance calls run on every composition, keeping
        // the composer's slot sequence stable.
        boolean dependenciesChanged = composer.changedInstance(authViewModel) | composer.changedInstance(flowObserver);
        Object effect = composer.rememberedValue();
        // The effect lambda is rebuilt whenever the model or the observer instance changes, so it
        // never holds a stale one.
        if (dependenciesChanged || effect == emptyMarker) {
            effect = new FormLambda(authViewModel, flowObserver, null, 21);
            composer.updateRememberedValue(effect);
        }
        // The effect is keyed on authViewModel, so swapping the model restarts it.
        ComposeUtils.launchEffect(composer, authViewModel, (Function2) effect);
    }
}
