/*
 * Composable entry point for the partner screen. It uses the CopierFeature passed in, or resolves
 * one from a view-model registry when the caller passes none. It shows that model in a modal
 * bottom sheet with the shared partnerLambda content, then launches a side effect built from the
 * model and a feed observer. Remembered values keep both the model and the effect object stable
 * across recompositions until their inputs change.
 */
package app.copier;

import app.camera.ScreenLambdas;

import app.chart.ChartIcons;

import app.coroutine.FeatureModel;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.reflect.KotlinClasses;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.task.ComposeContext;
import app.task.ComposeUtils;
import app.trade.ui2.ScreenEffect;

import app.ui.lambda.ComposableBlock;

import app.util3.ModalBottomSheet;

import app.ralvovo.model.TradesTab;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class PartnerScreenKt {
    /**
     * Built once and reused as the sheet content on every call, so recomposition never allocates a
     * new block.
     */
    public static final ComposableBlock partnerLambda = new ComposableBlock(new ScreenLambdas(12), false, 197764047);

    public static final void PartnerScreen(TradesTab tab, CopierFeature model, ComposeContext composer, int changed) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

        // bit 2 set: no model was passed, so obtain one from the registry
        if ((changed & 2) != 0) {
            Object[] args = {tab};
            // The registry and the lookup key both come from composition locals, and the key is
            // the name FlowAnimations gives the current animation value.
            ViewModelRegistry cache = (ViewModelRegistry) composer.read(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.read(FlowAnimations.codec));
            boolean invalid$iv = composer.changed(cache);
            Object rememberedValue = composer.rememberedValue();

            // A new model is fetched only when the registry instance changed or nothing has been
            // remembered yet, so one model survives recomposition.
            if (invalid$iv || rememberedValue == empty) {
                // The tab is the only creation argument and is handed to the registry as a
                // one-element array copy.
                rememberedValue = (CopierFeature) cache.getOrCreate(
                        key,
                        KotlinClasses.FACTORY.classOf(CopierFeature.class),
                        false,
                        Arrays.copyOf(
                                args, 
                                1
                        )
                );

                composer.updateRememberedValue(rememberedValue);
            }
            model = (CopierFeature)(FeatureModel)rememberedValue;
        }

        FlowObserver feedObserver = (FlowObserver)composer.read(FlowCache.observerLocal);
        ModalBottomSheet.present(
                model,
                !(Boolean)composer.read(ChartIcons.iconSettings),
                partnerLambda,
                composer,
                384
        );

        // Non-short-circuit | makes both changedInstance checks run on every call, so the composer
        // records both inputs even when the first one already changed.
        boolean invalid$iv = composer.changedInstance(model) | composer.changedInstance(feedObserver);
        Object value$iv = composer.rememberedValue();
        if (invalid$iv || value$iv == empty) {
            // The effect object captures the model and the observer, so it is rebuilt whenever
            // either instance changes.
            value$iv = new ScreenEffect(
                model,
                feedObserver,
                null,
                26
            );

            composer.updateRememberedValue(value$iv);
        }
        // The effect is keyed by the model, so it restarts when a different model instance
        // arrives.
        ComposeUtils.launchEffect(
                composer,
                model,
                (Function2)value$iv
        );
    }
}
