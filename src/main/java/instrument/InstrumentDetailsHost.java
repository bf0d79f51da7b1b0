/*
 * Composes the instrument details screen. It resolves a view model when the caller gives none and
 * shows it through ModalBottomSheet with a remembered content lambda built from args. It then
 * starts a ViewModelEffect tied to the view model and the current FlowObserver. Cached values live
 * in the composer's remembered slots, so the order of the remembered reads must stay the same on
 * every recomposition.
 */
package instrument;

import app.task.ComposeUtils;
import app.task.Composer;
import app.task.ComposerEmpty;
import app.task.EmptyMarker;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import app.registry.ViewModelRegistry;
import app.registry.DefaultHolder;

import app.widget.state.ViewModelEffect;

import app.flow.FlowAnimations;
import app.flow.FlowAnimation;
import app.flow.FlowObserver;
import app.flow.FlowCache;

import app.chart.ChartIcons;

import app.util3.ModalBottomSheet;

import app.form.ComposeLambda;

import app.ui.lambda.ComposableLambdaImpl;
import app.ui.lambda.ComposableLambdaKt;

import app.settings2.ComposeSlotRenderer;

import app.coroutine.ViewModel;

import app.analytics3.Analytics;

public abstract class InstrumentDetailsHost {
    /**
     * A single shared composable lambda wrapping ComposeSlotRenderer(9), created once when the
     * class loads.
     */
    public static final ComposableLambdaImpl instrumentDetailsStyle = new ComposableLambdaImpl(new ComposeSlotRenderer(9), false, -392318334);

    public static final void InstrumentDetailsContent(Analytics args, InstrumentDetailsViewModel viewModel, Composer composer, int defaults) {
        // The sentinel the composer returns for a slot that has never been filled; both caches
        // below compare against it.
        EmptyMarker empty = ComposerEmpty.marker;
        // bit 2: no view model given, obtain one from the registry
        if ((defaults & 2) != 0) {
            // args is the only creation parameter handed to the registry, copied into a fresh
            // one-element array.
            Object[] params = {args};
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.local);
            String key = FlowAnimations.key((FlowAnimation) composer.consume(FlowAnimations.local));
            boolean changed = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // The view model is fetched again only when the registry instance changes or nothing
            // is cached yet. It is keyed by the current FlowAnimation's key.
            if (changed || remembered == empty) {
                remembered = (InstrumentDetailsViewModel) registry.obtain(key, Reflection.factory.getOrCreateKotlinClass(InstrumentDetailsViewModel.class), true, Arrays.copyOf(params, 1));
                composer.updateRememberedValue(remembered);
            }
            viewModel = (InstrumentDetailsViewModel) (ViewModel) remembered;
        }
        ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableLambda(-873362754, true, new ComposeLambda(28, args), composer);
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.local);
        // The sheet receives the negation of the localEnabled value consumed from ChartIcons.
        ModalBottomSheet.show(viewModel, !(Boolean) composer.consume(ChartIcons.localEnabled), content, composer, 384);
        boolean changedAny = composer.changedInstance(viewModel) | composer.changedInstance(observer);
        Object effect = composer.rememberedValue();
        // A new effect is made only when the view model or observer instance changes, while
        // launchedEffect is keyed on the view model alone.
        if (changedAny || effect == empty) {
            effect = new ViewModelEffect(viewModel, observer, null, 7);
            composer.updateRememberedValue(effect);
        }
        ComposeUtils.launchedEffect(composer, viewModel, (Function2) effect);
    }
}
