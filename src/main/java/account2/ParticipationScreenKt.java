/*
 * Composable entry point for the participation confirmation sheet. When the caller leaves the view
 * model defaulted, it resolves one from the registry. It then shows the view model in a modal
 * bottom sheet with sheetLambda as content and binds an observer lambda to the view model's
 * effects. Both the resolved view model and the observer lambda are cached in composer slots and
 * rebuilt only when their inputs change, so repeated calls reuse the same instances.
 */
package account2;

import app.task.EmptyMarker;

import app.task.ComposerEmpty;

import app.task.Composer;

import app.task.ComposeUtils;

import app.competition.ContestInfo;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import app.util3.ModalBottomSheet;

import app.chart.ChartIcons;

import app.registry.ViewModelRegistry;

import app.registry.DefaultHolder;

import app.flow.FlowAnimations;

import app.flow.FlowAnimation;

import app.flow.FlowObserver;

import app.flow.FlowCache;

import app.ui.compose7.ComposeBlockLambda;

import app.ui.screens.ScreenLambda;

import app.ui.lambda.ComposableLambdaImpl;

import app.widget.state.ObserverLambda;

public abstract class ParticipationScreenKt {
    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(new ComposeBlockLambda(5), false, 1555553204);
    /**
     * Passed as the sheet content in showParticipationScreen.
     */
    public static final ComposableLambdaImpl sheetLambda = new ComposableLambdaImpl(new ScreenLambda(17), false, 697426280);

    public static final void showParticipationScreen(ContestInfo contestInfo, String str, ParticipationViewModel participationViewModel, Composer composer, int i) {
        EmptyMarker emptyMarker = ComposerEmpty.instance;
        // Bit 4 marks the view model argument as defaulted; obtain it from the registry
        if ((i & 4) != 0) {
            // Constructor arguments for the view model, handed to the registry as a two-element
            // array.
            Object[] objArr = {contestInfo, str};
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String str2 = FlowAnimations.keyOf((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changed = composer.changed(viewModelRegistry);
            Object nextSlot = composer.nextSlot();
            // A changed registry or an empty slot forces getOrCreate; otherwise the view model
            // stored on an earlier call is reused.
            if (changed || nextSlot == emptyMarker) {
                nextSlot = (ParticipationViewModel) viewModelRegistry.getOrCreate(str2, Reflection.getOrCreateKotlinClass(ParticipationViewModel.class), false, Arrays.copyOf(objArr, 2));
                composer.updateValue(nextSlot);
            }
            participationViewModel = (ParticipationViewModel) nextSlot;
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.instance);
        // The sheet flag is the negation of the consumed iconSettings value.
        ModalBottomSheet.show(participationViewModel, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), sheetLambda, composer, 384);
        boolean changedInstance = composer.changedInstance(participationViewModel) | composer.changedInstance(flowObserver);
        Object nextSlot2 = composer.nextSlot();
        // The observer is recreated when either the view model or the flow observer instance
        // changes, and it is then bound with bindEffect.
        if (changedInstance || nextSlot2 == emptyMarker) {
            nextSlot2 = new ObserverLambda(participationViewModel, flowObserver, null, 12);
            composer.updateValue(nextSlot2);
        }
        ComposeUtils.bindEffect(composer, participationViewModel, (Function2) nextSlot2);
    }
}
