/*
 * Composable entry for the verification screen, plus two shared lambdas. VerificationContent takes
 * its view model either from the argument or from the registry, shows it in a modal bottom sheet
 * with footerLambda as footer, then launches an effect collector tied to the view model and the
 * current flow observer. Remembered values keep the registry lookup and the collector across
 * recompositions until their inputs change.
 */
package app.verification;

import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import kotlin.jvm.internal.Reflection;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.screens.ScreenLambda;
import app.util3.ModalBottomSheet;
import app.widget.state.EffectCollector;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import twofactor.ComposeLambdaDispatcher;

public abstract class VerificationComposables {
    public static final ComposableLambdaImpl blockLambda;
    public static final ComposableLambdaImpl footerLambda;

    static {
        // Both lambdas are built once in the static initializer, so every composition receives the
        // same two instances.
        ComposeLambdaDispatcher blockContent = new ComposeLambdaDispatcher(2);
        blockLambda = new ComposableLambdaImpl(blockContent, false, 1060490890);
        ScreenLambda footerContent = new ScreenLambda(27);
        footerLambda = new ComposableLambdaImpl(footerContent, false, 1796365243);
    }

    public static final void VerificationContent(VerificationViewModel viewModel, Composer composer, int defaults) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 set: no view model was passed, so take it from the registry.
        if ((defaults & 1) != 0) {
            Object[] args = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String registryName = FlowAnimations.registryName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(registry);
            Object rememberedViewModel = composer.rememberedValue();
            // A changed registry or an empty slot forces a new lookup; otherwise the view model
            // remembered in an earlier composition is reused, so the registry is asked once per
            // registry instance.
            if (registryChanged || rememberedViewModel == empty) {
                rememberedViewModel = (VerificationViewModel) registry.getOrCreate(registryName, Reflection.factory.kotlinClassOf(VerificationViewModel.class), false, Arrays.copyOf(args, 0));
                composer.updateRememberedValue(rememberedViewModel);
            }
            viewModel = (VerificationViewModel) (ViewModel) rememberedViewModel;
        }
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.current);
        // The sheet's boolean is the negation of the iconSettings value read from the composition.
        ModalBottomSheet.show(viewModel, !(Boolean) composer.consume(ChartIcons.iconSettings), footerLambda, composer, 384);
        // Bitwise OR instead of || makes both changedInstance calls run every time, which Compose
        // needs so that each call reads its slot in the same order on every recomposition.
        boolean effectChanged = composer.changedInstance(viewModel) | composer.changedInstance(observer);
        Object effect = composer.rememberedValue();
        if (effectChanged || effect == empty) {
            effect = new EffectCollector(viewModel, observer, null, 26);
            composer.updateRememberedValue(effect);
        }
        ComposeUtils.launchedEffect(composer, viewModel, (Function2) effect);
    }
}
