/*
 * Composable entry point for the navigation screen. showContent resolves the view model, taking it
 * from the registry when the argument is defaulted. It then shows that model in a modal bottom
 * sheet with a remembered content lambda, and launches a remembered coroutine effect keyed on the
 * view model. content is a separate composable lambda created once when the class loads.
 */
package settings.navigation;

import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.form.ComposeLambda;
import app.jvm.Reflection;
import app.coroutine.ViewModel;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import app.task.Composer;
import app.task.ComposerEmpty;
import app.task.EmptyMarker;
import app.ui.compose7.ComposeBlockLambda;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.lambda.ComposableLambdaKt;
import app.util3.ModalBottomSheet;
import app.widget.state.WidgetStateCoroutine;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class NavigationHost {
    public static final ComposableLambdaImpl content;

    static {
        // Created once at class load, untracked, with a fixed key so it is the same object on
        // every composition.
        ComposeBlockLambda composableFactory = new ComposeBlockLambda(4);
        int key = -2116897249;
        boolean tracked = false;
        content = new ComposableLambdaImpl(composableFactory, tracked, key);
    }

    public static final void showContent(NavigationViewModel viewModel, Composer composer, int i) {
        EmptyMarker empty = ComposerEmpty.EMPTY;
        // bit 0 marks the view model argument as defaulted
        if ((i & 1) != 0) {
            Object[] elements = new Object[0];
            // The registry and the animation name are read from composition locals; the name is
            // the key under which the view model is stored.
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String animationName = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changed = composer.changed(registry);
            Object it = composer.rememberedValue();
            // A new lookup runs only when the registry changed or nothing is remembered yet, so
            // recompositions reuse the same view model.
            if (changed || it == empty) {
                it = (NavigationViewModel) registry.getOrCreate(animationName, Reflection.factory.getOrCreateKotlinClass(NavigationViewModel.class), false, Arrays.copyOf(elements, 0));
                composer.updateRememberedValue(it);
            }
            viewModel = (NavigationViewModel) (ViewModel) it;
        }
        // The fixed key lets Compose recognise the lambda across recompositions; it captures
        // viewModel for the sheet content.
        ComposableLambdaImpl lambda = ComposableLambdaKt.rememberLambdaValue(-588447161, true, new ComposeLambda(29, viewModel), composer);
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.localObserver);
        ModalBottomSheet.show(viewModel, !(Boolean) composer.consume(ChartIcons.iconSettings), lambda, composer, 384);
        // The non-short-circuit | makes both changedInstance calls run every time, so the composer
        // records both inputs in the same order.
        boolean effectChanged = composer.changedInstance(viewModel) | composer.changedInstance(observer);
        Object effect = composer.rememberedValue();
        if (effectChanged || effect == empty) {
            // The effect object is rebuilt only when the view model or the observer instance
            // changes.
            effect = new WidgetStateCoroutine(viewModel, observer, null, 10);
            composer.updateRememberedValue(effect);
        }
        // The effect is keyed on viewModel, so it restarts when a different view model arrives.
        ComposeUtils.launchEffect(composer, viewModel, (Function2) effect);
    }
}
