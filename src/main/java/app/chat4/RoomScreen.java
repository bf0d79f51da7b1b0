/*
 * Composes the room screen. It resolves a RoomViewModel from the registry when the caller asks for
 * the default, shows a modal bottom sheet bound to it, and starts a launched effect keyed on the
 * view model. Remembered values sit in composer slots and are rebuilt only when their inputs
 * change, so the order of the rememberedValue calls must stay fixed across recompositions.
 */
package app.chat4;

import androidx.compose.runtime.Composer;
import app.copier.ScreenContentLambda;

import app.camera.ScreenLambdas;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.chart.ChartIcons;

import app.trade.ui2.TradeScreenLambda;

import app.util3.ModalBottomSheet;

import app.coroutine.ViewModel;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class RoomScreen {

    public static final k2.b_2 contentLambda = new k2.b_2(
            new ScreenContentLambda(5),
            false,
            1635432071
    );

    public static final k2.b_2 previewLambda = new k2.b_2(
            new ScreenLambdas(13),
            false,
            -244168830
    );

    public static final void RoomContent(RoomViewModel viewModel, Composer composer, int changed) {
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // When bit 0 of changed is set, the viewModel argument is ignored and replaced by one
        // taken from the registry.
        if ((changed & 1) != 0) {
            Object[] objArr = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String annotationValue = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(registry);
            Object rememberedValue = composer.rememberedValue();
            // The registry lookup runs again only when the registry instance changed or no value
            // is remembered yet; the lookup is keyed by the current animation name.
            if (registryChanged || rememberedValue == emptyMarker) {
                rememberedValue = (RoomViewModel) registry.getOrCreate(
                        annotationValue,
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RoomViewModel.class),
                        false,
                        Arrays.copyOf(objArr, 0)
                );
                composer.updateRememberedValue(rememberedValue);
            }
            viewModel = (RoomViewModel) ((ViewModel) rememberedValue);
        }


        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.cacheKey);

        // The sheet is visible exactly when the consumed iconSettings flag is false.
        boolean sheetVisible = !(Boolean) composer.consume(ChartIcons.iconSettings);

        ModalBottomSheet.show(viewModel, sheetVisible, previewLambda, composer, 384);

        // Bitwise OR, not ||, so both changedInstance checks are always evaluated.
        boolean instancesChanged = composer.changedInstance(viewModel) | composer.changedInstance(observer);
        Object effect = composer.rememberedValue();
        if (instancesChanged || effect == emptyMarker) {
            effect = new TradeScreenLambda(viewModel, observer, null, 27);
            composer.updateRememberedValue(effect);
        }

        // Keyed on viewModel, so the effect restarts when a different view model arrives; the
        // remembered lambda also captures the observer.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) effect, composer, 0);
    }
}
